package com.pridatra.app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;
import com.pridatra.app.tools.clickfilter.UncheckClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuyBambooAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BuyBambooAdapter adapter;
    final BaseViewHolder holder;

    BuyBambooAdapter$1(BuyBambooAdapter this$0, BaseViewHolder baseViewHolder) {
        this.adapter = this$0;
        this.holder = baseViewHolder;
    }

    static final void onClickBody(BuyBambooAdapter$1 ajc$this, View v, JoinPoint joinPoint) {
        ClickFilterHook.aspectOf().beforeuncheckClcik(joinPoint);
        if (ajc$this.adapter.onItemSelectedListener != null) {
            ajc$this.adapter.onItemSelectedListener.onSeleeted(ajc$this.holder.getAdapterPosition());
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuyBambooAdapter.java", BuyBambooAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.adapter.BuyBambooAdapter$1", "android.view.View", "v", "", "void"), 150);
    }

    @Override
    @UncheckClick
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        aspectOf.clickFilterHook(new BuyBambooAdapter$1$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
