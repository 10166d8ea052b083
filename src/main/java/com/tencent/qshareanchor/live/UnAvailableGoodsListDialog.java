package com.tencent.qshareanchor.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.f.a.a_2;
import c.f.a.b_2;
import c.f.b.g;
import c.f.b.k;
import c.f.b.l;
import c.r;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Dialog listing goods passed in under the "goodsList" argument. Cancel is turned off, so the
 * confirm button is the only way to close it.
 */
public final class UnAvailableGoodsListDialog extends DialogFragment{
    @Nullable
    private a_2<r> onConfirmClick;
    @Nullable
    public final a_2<r> getOnConfirmClick() {
        return this.onConfirmClick;
    }
    public final void setOnConfirmClick(@Nullable a_2<r> onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        k.b(inflater, "inflater");
        return inflater.inflate(R.layout.unavailable_goods_list_dialog,container,false);
    }
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        k.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Dismisses the dialog, then notifies the confirm callback
        final class ConfirmClick extends l implements b_2 {
            ConfirmClick() {
                super(1);
            }
            public Object invoke(Object o) {
                this.invoke((TextView)o);
                return r.a;
            }
            public final void invoke(@NotNull TextView it) {
                dismiss();
                a_2<r> listener = onConfirmClick;
                if(listener!=null){
                    listener.invoke();
                }
            }
        }
        // On confirm the dialog is dismissed first and then onConfirmClick runs. The listener is
        // read at click time, and a null listener just closes the dialog.
        ViewExtKt.click((TextView) this.getView().findViewById(R.id.unavailable_goods_confirm_tv), (b_2) new ConfirmClick());
        // Back presses and outside touches do not close the dialog; only confirm does.
        this.setCancelable(false);
        ObservableAdapterList list = new ObservableAdapterList();
        // Without a context nothing below runs, so the list gets no layout manager, no adapter and
        // no data.
        if (getContext()!=null){
            RecyclerView unavailable_goods_rv = this.getView().findViewById(R.id.unavailable_goods_rv);
            k.a(unavailable_goods_rv, "unavailable_goods_rv");
            Context layoutContext = this.getContext();
            unavailable_goods_rv.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(layoutContext)));
            RecyclerView goodsRv = this.getView().findViewById(R.id.unavailable_goods_rv);
            k.a(goodsRv, "unavailable_goods_rv");
            Context context = this.getContext();
            if (context == null) {
                k.a();
            }

            k.a(context, "context!!");
            // The adapter and the bind callback share the same list, so filling it below feeds the
            // rows the adapter shows.
            GoodsAdapterInitializer initializer = new GoodsAdapterInitializer(list);
            goodsRv.setAdapter((RecyclerView.Adapter)(new BindViewAdapter(context, R.layout.unavailable_goods_list_item, list, (b_2)initializer)));
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // This key must match the one newInstance writes. Missing arguments or a missing
                // key leave the list empty.
                ArrayList goodsList = arguments.getParcelableArrayList("goodsList");
                if (goodsList != null) {
                    k.a(goodsList, "it");
                    list.setNewData((Collection)goodsList);
                }
            }
        }


    }
    /**
     * The window is styled before super.onResume. Any exception here is only logged, so resume
     * still goes ahead with the default window look.
     */
    public void onResume() {
        try{
            Dialog dialog = this.getDialog();
            if(dialog==null){
                k.a();
            }

            k.a(dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window == null) {
                k.a();
            }

            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            attributes.gravity = 17;
            attributes.width = -1;
            attributes.height = -2;
            attributes.dimAmount = 0.6F;
            // Flag 2 is FLAG_DIM_BEHIND, which dimAmount 0.6 needs to have any effect.
            attributes.flags |= 2;
            window.setAttributes(attributes);
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            window.setBackgroundDrawableResource(R.color.transparent);
        }catch (Exception e){
            LogUtil.INSTANCE.e((Throwable)e);
        }
        super.onResume();
    }

    public static final class Companion {

        @NotNull
        public final UnAvailableGoodsListDialog newInstance(@NotNull ObservableAdapterList<Goods> unAvailableGoodsList ) {
            k.b(unAvailableGoodsList, "unAvailableGoodsList");
            Bundle args = new Bundle();
            args.putParcelableArrayList("goodsList", (ArrayList)unAvailableGoodsList);
            UnAvailableGoodsListDialog dialog = new UnAvailableGoodsListDialog();
            dialog.setArguments(args);
            return dialog;
        }
        private Companion(){}
        public Companion(g marker) {
            this();
        }
    }
    @NotNull
    public static final Companion Companion = new Companion((g)null);
}
