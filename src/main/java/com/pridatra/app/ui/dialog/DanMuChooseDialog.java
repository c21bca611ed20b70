/*
 * Shows a panel on the right edge with danmu settings: overlay alpha, a gift toggle, three text
 * sizes and four display types. initViewAndData reads each setting from SPUtil, paints the current
 * selection, then attaches listeners, and every change is written straight back to SPUtil. Type
 * and alpha changes are also pushed to an optional OnDanmuTypeListener. The selected size and type
 * live in textSizePos and danmuType, which the click-listener classes in this package read and
 * update through setTextChecked and setDanmuType.
 */
package com.pridatra.app.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.ViewUtils;
import com.suke.widget.SwitchButton;

public class DanMuChooseDialog extends BaseDialog {

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.mImgClose)
    ImageView mImgClose;
    @BindView(R.id.mTvClose)
    TextView mTvClose;
    @BindView(R.id.mImgTop)
    ImageView mImgTop;
    @BindView(R.id.mTvTop)
    TextView mTvTop;
    @BindView(R.id.mImgCenter)
    ImageView mImgCenter;
    @BindView(R.id.mTvCenter)
    TextView mTvCenter;
    @BindView(R.id.mImgFull)
    ImageView mImgFull;
    @BindView(R.id.mTvFull)
    TextView mTvFull;
    @BindView(R.id.mTvBig)
    TextView mTvBig;
    @BindView(R.id.mTvMiddle)
    TextView mTvMiddle;
    @BindView(R.id.mTvSmall)
    TextView mTvSmall;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvDefault)
    TextView mTvDefault;


    /**
     * Selected text size is 0, 1 or 2, for mTvBig, mTvMiddle and mTvSmall; initViewAndData
     * replaces it with the value stored under SPUtil.DANMUPOS.
     */
    int textSizePos = 1;
    /**
     * Selected display type runs from 0 to 3 (close, top, center, full); the code here never
     * stores 0 under DANMUTYPE and instead records it as DANMU_SWITCH being false.
     */
    int danmuType = 2;
    OnDanmuTypeListener listener;

    @Override
    public int getLayout() {
        return R.layout.dialog_danmu_choose;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void initViewAndData() {
        // Requires getDialog() to be non-null; the window becomes a full-height panel dp_375 wide
        // on the right edge, with an undimmed background and the Dialog_right animation.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setDimAmount(0f);//背景透明
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.RIGHT;   // 此处可以根据需求设置对话框显示的位置
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;  // 可以根据需求确定大小
        lp.width = ViewUtils.getDimension(R.dimen.dp_375);  // 可以根据需求确定大小
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.Dialog_right);
        // Alpha is stored as the raw seek bar value, 85 by default; it is shown with a percent
        // sign and divided by 100 only when passed to the listener.
        int progress = SPUtil.getInstance().getInt(SPUtil.DANMUALPHA,85);
        // Set before the change listener is attached, so restoring the saved value neither writes
        // it back nor notifies the listener.
        seekBar.setProgress(progress);
        mTvProgress.setText(progress+"%");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is ignored, so a programmatic change such as the reset to 85 in
            // onViewClicked also saves and notifies whenever the value actually moves.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SPUtil.getInstance().setInt(SPUtil.DANMUALPHA,progress);
                mTvProgress.setText(progress+"%");
                if (listener!=null){
                    // Converts the percentage to a fraction, e.g. 85 becomes 0.85f.
                    listener.onAlphaChanged(progress/100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The gift toggle defaults to on, and as with the seek bar its state is restored before
        // the listener is attached.
        boolean isSendGift = SPUtil.getInstance().getBoolean(SPUtil.SENDGIFT,true);
        switch_button.setChecked(isSendGift);
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtil.getInstance().setBoolean(SPUtil.SENDGIFT,isChecked);
            }
        });


        textSizePos = SPUtil.getInstance().getInt(SPUtil.DANMUPOS, 1);
        setTextChecked(textSizePos);
        setOnTextSizeChooseListener(mTvBig, 0);
        setOnTextSizeChooseListener(mTvMiddle, 1);
        setOnTextSizeChooseListener(mTvSmall, 2);

        danmuType = SPUtil.getInstance().getInt(SPUtil.DANMUTYPE, 2);
        // With the switch off the dialog shows type 0 whatever DANMUTYPE holds; e.g. DANMUTYPE 3
        // with the switch false paints the close option, while 3 stays stored.
        if (!SPUtil.getInstance().getBoolean(SPUtil.DANMU_SWITCH, true)) {
            danmuType = 0;
        }
        setDanmuType(danmuType);
        // These indices must match the cases in setDanmuType: 0 close, 1 top, 2 center, 3 full.
        setChooseDanmuTypeListener(mImgClose, mTvClose, 0);
        setChooseDanmuTypeListener(mImgTop, mTvTop, 1);
        setChooseDanmuTypeListener(mImgCenter, mTvCenter, 2);
        setChooseDanmuTypeListener(mImgFull,mTvFull,3);
    }

    private void setChooseDanmuTypeListener(ImageView imageView, TextView textView, int type) {
        // The icon and its label share one click-filtered listener
        DanMuChooseDialogTypeClickListener listener = new DanMuChooseDialogTypeClickListener(this, type);
        imageView.setOnClickListener(listener);
        textView.setOnClickListener(listener);
    }

    /**
     * Each size label gets a listener holding this dialog and the label's index, 0 to 2, which are
     * the same indices setTextChecked uses.
     */
    private void setOnTextSizeChooseListener(TextView textView, int postion) {
        textView.setOnClickListener(new DanMuChooseDialogTextSizeClickListener(this, postion));
    }

    /**
     * Highlights exactly one size label in the accent colour and resets the others to white; an
     * index outside 0 to 2 leaves every colour unchanged. It is package-private so the click
     * listeners can call it.
     */
    final void setTextChecked(int position) {
        switch (position) {
            case 0:
                mTvBig.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                mTvMiddle.setTextColor(ColorUtils.getColor(R.color.white));
                mTvSmall.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case 1:
                mTvBig.setTextColor(ColorUtils.getColor(R.color.white));
                mTvMiddle.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                mTvSmall.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case 2:
                mTvBig.setTextColor(ColorUtils.getColor(R.color.white));
                mTvMiddle.setTextColor(ColorUtils.getColor(R.color.white));
                mTvSmall.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                break;
        }

    }

    /**
     * Follows the same pattern for the four types: the chosen icon switches to its _sel drawable
     * and its label to the accent colour, and the rest go to _nor and white. Any other value
     * changes nothing.
     */
    final void setDanmuType(int type) {
        switch (type) {
            case 0:
                mImgClose.setImageResource(R.drawable.ic_danmu_close_sel);
                mImgTop.setImageResource(R.drawable.ic_danmu_top_nor);
                mImgCenter.setImageResource(R.drawable.ic_danmu_center_nor);
                mImgFull.setImageResource(R.drawable.ic_danmu_full_nor);

                mTvClose.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                mTvTop.setTextColor(ColorUtils.getColor(R.color.white));
                mTvCenter.setTextColor(ColorUtils.getColor(R.color.white));
                mTvFull.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case 1:
                mImgClose.setImageResource(R.drawable.ic_danmu_close_nor);
                mImgTop.setImageResource(R.drawable.ic_danmu_top_sel);
                mImgCenter.setImageResource(R.drawable.ic_danmu_center_nor);
                mImgFull.setImageResource(R.drawable.ic_danmu_full_nor);

                mTvClose.setTextColor(ColorUtils.getColor(R.color.white));
                mTvTop.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                mTvCenter.setTextColor(ColorUtils.getColor(R.color.white));
                mTvFull.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case 2:
                mImgClose.setImageResource(R.drawable.ic_danmu_close_nor);
                mImgTop.setImageResource(R.drawable.ic_danmu_top_nor);
                mImgCenter.setImageResource(R.drawable.ic_danmu_center_sel);
                mImgFull.setImageResource(R.drawable.ic_danmu_full_nor);

                mTvClose.setTextColor(ColorUtils.getColor(R.color.white));
                mTvTop.setTextColor(ColorUtils.getColor(R.color.white));
                mTvCenter.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                mTvFull.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case 3:
                mImgClose.setImageResource(R.drawable.ic_danmu_close_nor);
                mImgTop.setImageResource(R.drawable.ic_danmu_top_nor);
                mImgCenter.setImageResource(R.drawable.ic_danmu_center_nor);
                mImgFull.setImageResource(R.drawable.ic_danmu_full_sel);

                mTvClose.setTextColor(ColorUtils.getColor(R.color.white));
                mTvTop.setTextColor(ColorUtils.getColor(R.color.white));
                mTvCenter.setTextColor(ColorUtils.getColor(R.color.white));
                mTvFull.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                break;
        }
    }


    /**
     * Only mTvDefault is routed here, and it restores every setting to its default: switch on,
     * type 2, size 1, alpha 85 and gifts on, in storage and in the views alike.
     */
    @OnClick({R.id.mTvDefault})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mTvDefault:
                SPUtil.getInstance().setBoolean(SPUtil.DANMU_SWITCH, true);
                SPUtil.getInstance().setInt(SPUtil.DANMUTYPE, 2);
                danmuType = 2;
                setDanmuType(danmuType);
                SPUtil.getInstance().setInt(SPUtil.DANMUPOS, 1);
                textSizePos = 1;
                setTextChecked(textSizePos);
                SPUtil.getInstance().setInt(SPUtil.DANMUALPHA, 85);
                seekBar.setProgress(85);
                mTvProgress.setText(85 + "%");
                SPUtil.getInstance().setBoolean(SPUtil.SENDGIFT, true);
                switch_button.setChecked(true);
                // Only the type change is reported directly; the alpha change reaches the listener
                // through the seek bar callback, and only if progress was not already 85.
                if (listener != null)
                    listener.onDanmuTypeChange(danmuType);
                break;
        }
    }

    public void setOnDanmuTypeListener(OnDanmuTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the type index from 0 to 3 and the alpha as progress divided by 100.
     */
    public interface OnDanmuTypeListener {
        void onDanmuTypeChange(int type);

        void onAlphaChanged(float alpha);
    }
}
