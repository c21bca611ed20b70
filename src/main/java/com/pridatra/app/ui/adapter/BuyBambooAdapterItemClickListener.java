/*
 * Handles clicks on one BuyBambooAdapter card by routing each one through ClickFilterHook. onClick
 * packs the call into a join point and a closure and hands it to the hook. onClickBody, when run,
 * reports the holder's current adapter position to the adapter's OnItemSelectedListener.
 */
package com.pridatra.app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;
import com.pridatra.app.tools.clickfilter.UncheckClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuyBambooAdapterItemClickListener implements View.OnClickListener {
    /**
     * A static description of the onClick execution, filled once by the static initializer before
     * any click builds a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BuyBambooAdapter adapter;
    final BaseViewHolder holder;

    BuyBambooAdapterItemClickListener(BuyBambooAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    static final void onClickBody(BuyBambooAdapterItemClickListener listener, View v, JoinPoint joinPoint) {
        // Calls beforeuncheckClcik on the hook with the same join point before the selection is
        // reported.
        ClickFilterHook.aspectOf().beforeuncheckClcik(joinPoint);
        if (listener.adapter.onItemSelectedListener != null) {
            // The position is read now, not at bind time; a holder no longer in the list reports
            // RecyclerView.NO_POSITION, which is -1.
            listener.adapter.onItemSelectedListener.onSeleeted(listener.holder.getAdapterPosition());
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuyBambooAdapter.java", BuyBambooAdapterItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.adapter.BuyBambooAdapter$1", "android.view.View", "v", "", "void"), 150);
    }

    @Override
    @UncheckClick
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        hook.clickFilterHook(new BuyBambooAdapterItemClickAjcClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
