/*
 * Shows a live room's betting groups in a RecyclerView, sized and placed according to orientation
 * and room type, and keeps them current from incoming updates. getBetGroup loads the full list,
 * and addItem, setUpdateState, setUpdateRatio and setUpdateCoin apply smaller changes to the same
 * groups list the adapter was built with. getBetGroup, addItem and setUpdateState each end in
 * getCurrentStage, which filters and reorders groups, sets the title and passes the current stage
 * to the adapter. Tapping an item opens a BetPayDialog, and payDialog and selectedGroup let later
 * state and ratio updates refresh or close it. Dismissing this dialog closes that one too.
 */
package com.pridatra.app.ui.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.CoinItem;
import com.pridatra.app.entity.LiveBetRatio;
import com.pridatra.app.entity.LiveBetState;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.NumberToCH;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.ui.activity.common.InnerWebActivity;
import com.pridatra.app.ui.adapter.AnchorBetAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class AnchorBetDialog extends BaseDialog {
    @BindView(R.id.lin_root)
    LinearLayout linRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_trans)
    ImageView ivTrans;
    @BindView(R.id.mViewbg)
    View mViewbg;
    /**
     * The open pay dialog, if any, kept so that state and ratio updates and onDismiss can refresh
     * or close it.
     */
    BetPayDialog payDialog;
    /**
     * Group of the last tapped item. It is the same object held in groups, so setUpdateState's
     * status writes reach it while it is still listed.
     */
    BetGroup selectedGroup;

    AnchorBetAdapter adapter;
    /**
     * Handed to the adapter at construction, and afterwards only changed in place (clear, addAll,
     * add, remove), never reassigned.
     */
    List<BetGroup> groups = new ArrayList<>();
    LiveRoom room;
    /**
     * Dialog height in portrait for rooms not of live type 2, and the collapsed height for type 2;
     * landscape overwrites it with the real display height.
     */
    int screenHeight;
    /**
     * Last stage seen by getCurrentStage; 0 means none has been recorded yet, so the first stage
     * is stored without flashing the title.
     */
    private int myStage = 0;
    /**
     * Set only for portrait rooms of live type 2: fullHeight is the expanded height, and offset =
     * fullHeight - screenHeight is the height mViewbg animates to when collapsed.
     */
    private int fullHeight = 0;
    private int offset = 0;
    /**
     * Whether the type 2 portrait panel is at full height; toggled by expand and shrink.
     */
    boolean expanded = true;

    public AnchorBetDialog(LiveRoom room, int screenHeight) {
        this.room = room;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_anchor_bet;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom_noFloating;
    }

    @Override
    public void initViewAndData() {
        // Guard so that window setup, the adapter and the initial load happen only on the first
        // call.
        if (adapter != null) return;

        Window window = getDialog().getWindow();
        // No dimming, so the content behind the dialog stays fully visible.
        window.setDimAmount(0);

        // Landscape docks the dialog on the right at a fixed width across the real display height,
        // and screenHeight is replaced by that height before it is later passed to
        // AnchorDataDialog.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            screenHeight = CommonUtil.getRealDisplay(getContext()).y;
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.RIGHT;
            params.width = ViewUtils.getDimension(R.dimen.dp_420);
            params.height = screenHeight;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.Dialog_right);
            this.getDialog().findViewById(R.id.lin_root).setMinimumHeight(screenHeight);
            // Type 2 rooms have no data button in landscape.
            if (room.getCustomerLiveType() == 2) {
                ivData.setVisibility(View.GONE);
            } else {
                ivData.setVisibility(View.VISIBLE);
                ivData.setImageResource(R.drawable.ic_bet_data);
            }
        } else {
            if (room.getCustomerLiveType() == 2) {
                // Portrait type 2 takes the screen height minus dp_60 and starts expanded. For
                // example, a 2000 px screen with dp_60 = 180 px and screenHeight 1200 gives
                // fullHeight 1820 and offset 620; ivData then works as the expand/collapse toggle.
                fullHeight = CommonUtil.getScreenH(getContext()) - ViewUtils.getDimension(R.dimen.dp_60);
                offset = fullHeight - screenHeight;
                setHeight(fullHeight);
                expanded = true;
                ivData.setImageResource(R.drawable.ic_match_more);
            } else {
                // Other portrait rooms get a bottom sheet exactly screenHeight tall.
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.height = screenHeight;
                window.setAttributes(params);
                this.getDialog().findViewById(R.id.lin_root).setMinimumHeight(screenHeight);
                ivData.setImageResource(R.drawable.ic_bet_data);

            }
        }
        // Initial title from the room's stage, replaced once getCurrentStage runs after loading.
        setTitle(room.getCurrentStage());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new AnchorBetAdapter(groups);
        adapter.setOnItemClickListener(new AnchorBetAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int groupIndex, int itemIndex) {
                // The indexes refer to positions in groups as last reordered by getCurrentStage.
                payDialogShow(groups.get(groupIndex), groups.get(groupIndex).getItems().get(itemIndex));
            }
        });
        adapter.bindToRecyclerView(rvList);
        getBetGroup();
        // The user info result is not used here; the success callback is empty.
        CommonRequest.getUserInfo(this, false, new CommonRequest.OnSuccessListener() {
            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closing this dialog also closes any pay dialog that is still open.
        super.onDismiss(dialog);
        payDialogDismiss();
    }

    @OnClick({R.id.iv_data, R.id.tv_rule, R.id.mViewbg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_data:
                // Landscape and non-type-2 portrait open the data dialog; type 2 portrait toggles
                // the panel height instead.
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { //横屏
                    new AnchorDataDialog(room.getRoomId(), screenHeight).show(getFragmentManager());
                } else {
                    if (room.getCustomerLiveType() == 2) {
                        if (expanded) {
                            shrink();
                        } else {
                            expand();
                        }
                    } else {
                        new AnchorDataDialog(room.getRoomId(), screenHeight).show(getFragmentManager());
                    }
                }
                break;
            case R.id.tv_rule:
                // The rule page is a local asset opened in the in-app web activity.
                InnerWebActivity.start(getActivity(), "规则", "file:///android_asset/betRule.html", false);
                break;
            case R.id.mViewbg:
                // mViewbg is the area that grows when the panel collapses; tapping it closes the
                // dialog.
                dismiss();
                break;
        }
    }

    /**
     * The current stage is the lowest stage among groups with status 1, 2 or 3, or -1 if there are
     * none. groups is rebuilt as sorted status 1/2 groups followed by sorted status 4 groups, so
     * groups with any other status, 3 included, leave the list. Of the groups below the current
     * stage, only those sharing the first such stage met are kept. For example, stage 3 with ended
     * stages 1, 2, 2 keeps only the stage 1 group. The title is then set, and it flashes when the
     * stage has changed.
     */
    private int getCurrentStage() {
        int stage = -1;
        //把进行中 和已结束的分开
        List<BetGroup> ongoing = new ArrayList<>();
        List<BetGroup> ended = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            BetGroup group = groups.get(i);
            // Status 3 groups count toward the stage here even though the rebuild below drops them
            // from the list.
            if (group.getStatus() == 1 || group.getStatus() == 2 || group.getStatus() == 3) {
                if (stage == -1) {
                    stage = group.getStage();
                } else if (stage > group.getStage()) {
                    stage = group.getStage();
                }
            }
            if (group.getStatus() == 1 || group.getStatus() == 2) { //显示中 投注中  才显示
                ongoing.add(group);
            }
            if (group.getStatus() == 4) {
                ended.add(group);
            }
        }
        //按局数排序
        sortListByStage(ongoing);
        sortListByStage(ended);
        // The list is rebuilt in place, so the adapter's list follows it.
        groups.clear();
        groups.addAll(ongoing);
        groups.addAll(ended);
        ListIterator<BetGroup> iterator = groups.listIterator();
        boolean isFirst = true;
        int lastStage = -1;
        while (iterator.hasNext()) {
            BetGroup group = iterator.next();
            if (group.getStatus() == 5) {
                iterator.remove();
            } else {
                // Only groups below the current stage are trimmed. Ongoing groups can't be below
                // it, so in practice this trims ended groups.
                if (group.getStage() < stage) {
                    if (isFirst) {
                        lastStage = group.getStage();
                        isFirst = false;
                    } else {
                        if (lastStage != group.getStage()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        // An empty list closes the dialog, but the title and stage updates below still run.
        if (groups.size() == 0) {
            ToastUtils.show("预言已关闭");
            dismiss();
        }
        if (stage == -1) {
            setTitle(stage);
        } else {
            setTitle(stage);
            // The first stage is stored silently; a later, different stage flashes the title.
            if (myStage == 0) {
                myStage = stage;
            } else {
                if (myStage != stage) {
                    myStage = stage;
                    repeatShake();
                }
            }
        }
        return stage;
    }

    private void setTitle(int stage) {
        // Type 2 rooms with time left before the start show a fixed pre-start text, whatever the
        // stage.
        if (room.getCustomerLiveType() == 2 && room.getLeftTime() > 0) {
            tvName.setText("赛事即将开始");
            return;
        }
        if (stage == -1) {
            tvName.setText("进行中");
        } else {
            // The stage is rendered through NumberToCH.numberToCH inside the round text.
            tvName.setText("第" + NumberToCH.numberToCH(stage) + "局 进行中");
        }
    }

    //展开
    private void expand() {
        // Shrinks mViewbg from offset back to 0 so the panel regains its full height, and rotates
        // ivData from 180 back to 0.
        expanded = true;
        ViewUtils.rotate(ivData, 180, 0);
        anim(offset, 0, mViewbg);
    }

    //收缩
    private void shrink() {
        // Grows mViewbg from 0 to offset, for example 0 to 620 px in the earlier numbers, and
        // rotates ivData to 180.
        expanded = false;
        ViewUtils.rotate(ivData, 0, 180);
        anim(0, offset, mViewbg);
    }

    /**
     * Animates target's layout height linearly over 200 ms. Each frame writes the height and
     * reapplies the params, which requests a new layout.
     */
    private void anim(int from, int to, final View target) {
        ValueAnimator heightAnim = ValueAnimator.ofInt(from, to);
        heightAnim.setInterpolator(new LinearInterpolator());
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = value;
                target.setLayoutParams(params);
            }
        });
        heightAnim.setDuration(200);
        heightAnim.start();
    }

    /**
     * Flashes the title: color_FFA902 at once, then text_black, color_FFA902, text_black,
     * color_FFA902 and text_black every 300 ms, ending on black at 1500 ms. Each step is posted
     * from the one before it, so the delays chain rather than being scheduled up front.
     */
    private void repeatShake() {
        tvName.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
        tvName.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvName.setTextColor(ColorUtils.getColor(R.color.text_black));
                tvName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvName.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                        tvName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvName.setTextColor(ColorUtils.getColor(R.color.text_black));
                                tvName.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvName.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                                        tvName.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvName.setTextColor(ColorUtils.getColor(R.color.text_black));
                                            }
                                        }, 300);
                                    }
                                }, 300);

                            }
                        }, 300);
                    }
                }, 300);
            }
        }, 300);
    }

    public void getBetGroup() {
        // Loads every group for the room, bound to this dialog's lifecycle. Success replaces
        // groups wholesale and recomputes the stage; an error only shows the message and keeps the
        // old list.
        LiveRepository.getInstance().getBetGroup(room.getRoomId())
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<List<BetGroup>>() {
                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(List<BetGroup> data) {
                        LogUtil.json(GsonUtil.toJson(data));
                        groups.clear();
                        groups.addAll(data);
                        adapter.setCurrentStage(getCurrentStage());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void payDialogShow(BetGroup group, BetGroup.ItemsBean item) {
        // selectedGroup is updated even when an already open pay dialog makes this return early,
        // so later state updates are judged against the newly tapped group.
        selectedGroup = group;
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new BetPayDialog(room, group, item);
        payDialog.setOnBetResultListener(new BetPayDialog.OnBetResultListener() {
            @Override
            public void onSuccess() {
                // A successful bet refreshes user info, with the true flag unlike the call in
                // initViewAndData.
                CommonRequest.getUserInfo(getActivity(), true, new CommonRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });
        payDialog.setOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // ivTrans is visible while a pay dialog is open and hidden once it closes.
                ivTrans.setVisibility(View.GONE);
            }
        });
        payDialog.show(getFragmentManager());
        ivTrans.setVisibility(View.VISIBLE);
    }

    private void payDialogDismiss() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    private void payDialogSetupItem() {
        // Refreshes the open pay dialog after its group or item data changed in place.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.setupItem();
        }
    }

    public void addItem(BetGroup group) {
        // The new group goes on top and its stage is recorded on the room. getCurrentStage then
        // re-sorts and filters, so the group may move, or be dropped if its status is not 1, 2 or
        // 4, after the insert notification.
        groups.add(0, group);
        adapter.notifyItemInserted(0);
        room.setCurrentStage(group.getStage());
        adapter.setCurrentStage(getCurrentStage());
    }

    public void setUpdateState(List<LiveBetState> states) {
        // Applies statuses matched by groupId; every state is compared with every group, and
        // states for groups not in the list are ignored.
        for (BetGroup group : groups) {
            for (LiveBetState item : states) {
                if (group.getGroupId() == item.getGroupId()) {
                    group.setStatus(item.getStatus());
                }
            }
        }

        // Only the group behind the pay dialog decides whether it is refreshed (status 1 or 2) or
        // closed (3, 4 or 5); any other status leaves it alone.
        if (selectedGroup != null) {
            switch (selectedGroup.getStatus()) {
                case 1://显示中
                case 2://投注中
                    payDialogSetupItem();
                    break;
                case 3://投注结束
                case 4://已结算
                case 5: //已撤销
                    payDialogDismiss();
                    break;
            }
        }
        // Checked before getCurrentStage, which can also empty the list and then closes the dialog
        // itself.
        if (groups.size() == 0) {
            ToastUtils.show("预言已关闭");
            dismiss();
        }
        adapter.setCurrentStage(getCurrentStage());
    }

    /**
     * 按 轮次排序
     */
    private void sortListByStage(List<BetGroup> groupList) {
        // Stage 100 sorts before every other stage and the rest go in ascending order. Within a
        // stage, status 1 comes before status 2, and other ties keep their order because
        // Collections.sort is stable. For example, stages 3, 100, 1 become 100, 1, 3.
        Collections.sort(groupList, new Comparator<BetGroup>() {
            @Override
            public int compare(BetGroup g1, BetGroup g2) {
                if (g1.getStage() > g2.getStage()) {
                    //局数为100的排最前
                    if (g1.getStage() == 100) {
                        return -1;
                    }
                    return 1;
                } else if (g1.getStage() < g2.getStage()) {
                    if (g2.getStage() == 100) {
                        return 1;
                    }
                    return -1;
                } else {
                    //同局时状态2排在状态1之后
                    if (g1.getStage() == g2.getStage() && g1.getStatus() == 2 && g2.getStatus() == 1) {
                        return 1;
                    }
                    if (g1.getStage() == g2.getStage() && g1.getStatus() == 1 && g2.getStatus() == 2) {
                        return -1;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Merges item updates matched by groupId and itemId. isWin is always copied, a changed
     * itemStatus is stored and redrawn, and a higher or lower rate is stored and animated up or
     * down; an equal rate does nothing.
     */
    public void setUpdateRatio(List<LiveBetRatio> items) {
        for (int i = 0; i < groups.size(); i++) {
            // The array holds the same item objects as the list, so setters on it change the
            // listed items, and i and j stay list positions for the adapter.
            BetGroup.ItemsBean[] from = new BetGroup.ItemsBean[groups.get(i).getItems().size()];
            groups.get(i).getItems().toArray(from);
            for (int j = 0; j < from.length; j++) {
                for (LiveBetRatio item : items) {
                    if (from[j].getGroupId() == item.getGroupId() && TextUtils.equals(from[j].getItemId(), item.getItemId())) {
                        from[j].setIsWin(item.getIsWin());
                        if (from[j].getItemStatus() != item.getItemStatus()) {
                            from[j].setItemStatus(item.getItemStatus());
                            adapter.changeItemStatus(i, j, item.getItemStatus());
                        }
                        if (item.getRate() > from[j].getRate()) {
                            from[j].setRate(item.getRate());
                            adapter.animChange(i, j, true);
                        } else if (item.getRate() < from[j].getRate()) {
                            from[j].setRate(item.getRate());
                            adapter.animChange(i, j, false);
                        }
                    }
                }
            }
        }
        // The open pay dialog is refreshed once after all items are merged, whether or not
        // anything changed.
        payDialogSetupItem();
    }

    public void setUpdateCoin(CoinItem item) {
        // Sets the coin count on the first item whose itemId matches, searching groups in list
        // order, then refreshes that group's row and stops. The group is not compared, and no
        // match does nothing.
        for (int i = 0; i < groups.size(); i++) {
            List<BetGroup.ItemsBean> itemsBeans = groups.get(i).getItems();
            for (int j = 0; j < itemsBeans.size(); j++) {
                BetGroup.ItemsBean itemsBean = itemsBeans.get(j);
                if (TextUtils.equals(itemsBean.getItemId(), item.getItemId())) {
                    itemsBean.setBetCoinCount(item.getBetCoinCount());
                    adapter.updateCoin(i);
                    return;
                }
            }
        }
    }
}
