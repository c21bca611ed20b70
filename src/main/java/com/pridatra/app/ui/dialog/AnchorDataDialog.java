/*
 * Shows one anchor's bet history statistics in a dialog, with a main list of statistics and a
 * detail list of rows for the selected one. initViewAndData sizes the window by screen
 * orientation, builds both lists and starts getData. On success getData refills the shared
 * statistics list, buildSubItems derives one row list per statistic into subItems, and the detail
 * list shows the first of these. A click on the main list shows the subItems entry at the same
 * position, so statistics and subItems must stay aligned by index.
 */
package com.pridatra.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.BetStatistic;
import com.pridatra.app.entity.BetStatisticItem;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.ui.adapter.AnchorDataAdapter;
import com.pridatra.app.ui.adapter.AnchorDataSubAdapter;
import com.pridatra.app.view.VerticalDecoration;

import java.util.ArrayList;
import java.util.List;

public class AnchorDataDialog extends BaseDialog {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.mLinContent)
    LinearLayout mLinContent;
    AnchorDataAdapter mainAdapter;
    AnchorDataSubAdapter subAdapter;

    /**
     * Filled in place by getData and given to mainAdapter; subItems holds one row list for each
     * entry here, at the same index.
     */
    List<BetStatistic> statistics = new ArrayList<>();
    List<List<BetStatisticItem>> subItems = new ArrayList<>();
    long anchorId;
    /**
     * The caller's height is used in portrait, but landscape overwrites it with the real display
     * height.
     */
    int dialogHeight;

    public AnchorDataDialog(long anchorId, int dialogHeight) {
        this.anchorId = anchorId;
        this.dialogHeight = dialogHeight;
    }

    /**
     * Rebuilds subItems from statistics, so it must run after statistics is refilled. Only the
     * first two item infos of each statistic are read, and each statistic must have at least two
     * or get throws.
     */
    public void buildSubItems() {
        subItems.clear();
        for (int index = 0; index < statistics.size(); index++) {
            BetStatistic betStatistic = statistics.get(index);
            BetStatistic.ItemInfoBean item1 = betStatistic.getItemInfo().get(0);
            BetStatistic.ItemInfoBean item2 = betStatistic.getItemInfo().get(1);
            List<BetStatisticItem> list = new ArrayList<>();
            // Each cell is the value, a newline, the win rate with a percent sign, then wins over
            // total; value "A", rate 60, 3 wins of 5 gives "A\n60%(3/5)".
            list.add(new BetStatisticItem("预言选项", new String[]{
                    item1.getValue() + "\n" + item1.getWinRate() + "%" + "(" + item1.getWinCount() + "/" + item1.getTotalCount() + ")",
                    item2.getValue() + "\n" + item2.getWinRate() + "%" + "(" + item2.getWinCount() + "/" + item2.getTotalCount() + ")",}));

            list.add(new BetStatisticItem("最高连开", new String[]{
                    item1.getMaxWinningStreak() + "局",
                    item2.getMaxWinningStreak() + "局",}));

            // 每局结果：isWin 为 "3" 时两列皆空，为 "1" 时第一项，否则第二项
            for (int i = 0; i < item1.getStageInfo().size(); i++) {
                // Stage rows are driven by item1's stage list alone; item2 supplies only its value
                // text for the second column.
                boolean isNoPredict = TextUtils.equals(item1.getStageInfo().get(i).getIsWin(), "3");
                boolean isWin = TextUtils.equals(item1.getStageInfo().get(i).getIsWin(), "1");
                if (isNoPredict) {
                    list.add(new BetStatisticItem("第" + item1.getStageInfo().get(i).getStage() + "局", new String[]{
                            null,
                            null,}));
                } else {
                    // The row label wraps the stage number between the two Chinese characters, so
                    // stage 4 gives "第4局".
                    list.add(new BetStatisticItem("第" + item1.getStageInfo().get(i).getStage() + "局", new String[]{
                            isWin ? item1.getValue() : null,
                            !isWin ? item2.getValue() : null,}));
                }
            }
            // Lists are added in loop order, so subItems.get(i) belongs to statistics.get(i).
            subItems.add(list);
        }
    }

    @SuppressLint("CheckResult")
    public void getData() {
        // The request for anchorId is tied to this dialog's lifecycle through
        // RxUtil.bindToLifecycle.
        LiveRepository.getInstance().getBetHistoryStatistic(anchorId).compose(RxUtil.bindToLifecycle(this)).subscribeWith(new ApiCallback<List<BetStatistic>>() {
            @Override
            public void onSuccess(List<BetStatistic> data) {
                LogUtil.json(GsonUtil.toJson(data));
                // Null and empty results both show mLinContent and leave any earlier statistics in
                // place.
                if (data != null && data.size() > 0) {
                    mLinContent.setVisibility(View.GONE);
                    statistics.clear();
                    statistics.addAll(data);
                    // The order matters: the list is refilled and the adapter notified, then
                    // subItems is rebuilt before get(0), which cannot fail here because data is
                    // non-empty.
                    mainAdapter.notifyDataSetChanged();
                    buildSubItems();
                    subAdapter.setNewData(subItems.get(0));
                } else {
                    mLinContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failure shows mLinContent and toasts the error message, but any lists already
                // shown keep their data.
                mLinContent.setVisibility(View.VISIBLE);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void initViewAndData() {
        // Setup runs only once; a second pass would add duplicate item decorations to both lists
        // and fetch again.
        if (mainAdapter != null) return;

        mLinContent.setVisibility(View.GONE);
        tvName.setText("预言统计");

        Window window = getDialog().getWindow();
        // Landscape fixes the width, replaces the height with the real display height and anchors
        // the window to the right. Portrait changes only the gravity and height, so the width
        // comes from the theme.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            dialogHeight = CommonUtil.getRealDisplay(getContext()).y;
            // 横屏：固定宽度、全屏高度、靠右显示。
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.RIGHT; // 靠右
            wlp.width = ViewUtils.getDimension(R.dimen.dp_420);
            wlp.height = dialogHeight;
            window.setAttributes(wlp);
            window.setWindowAnimations(R.style.Dialog_right); // 动画
            // The root's minimum height matches the window height set above.
            getDialog().findViewById(R.id.lin_root).setMinimumHeight(dialogHeight);
        } else {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM; // 靠底
            wlp.height = dialogHeight;
            window.setAttributes(wlp);
            getDialog().findViewById(R.id.lin_root).setMinimumHeight(dialogHeight);
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new VerticalDecoration(getContext()));
        mainAdapter = new AnchorDataAdapter(statistics);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((AnchorDataAdapter) adapter).setSelectPos(position);
                // The clicked position indexes subItems directly, which relies on both lists being
                // built from the same statistics.
                subAdapter.setNewData(subItems.get(position));
            }
        });
        rvList.setAdapter(mainAdapter);

        rvSub.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvSub.addItemDecoration(new VerticalDecoration(getContext()));
        // Starts empty; getData later supplies the first statistic's rows.
        subAdapter = new AnchorDataSubAdapter(new ArrayList<>());
        rvSub.setAdapter(subAdapter);

        getData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Wired to the back icon by the view binding class.
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_anchor_data;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }
}
