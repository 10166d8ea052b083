/*
 * Shows a non-cancelable dialog that lists goods passed in through its arguments, with a single
 * confirm button. The Companion factory puts the goods under the "goodsList" key, and
 * onViewCreated reads them back under that key into an ObservableAdapterList. The same list is
 * handed to both the BindViewAdapter and the GoodsAdapterInitializer, which binds each row's
 * price. onResume resizes and dims the dialog window, and the confirm click dismisses the dialog
 * before calling the optional onConfirmClick callback.
 */
package com.tencent.qshareanchor.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;

public final class UnAvailableGoodsListDialog extends DialogFragment{
    @Nullable
    private Function0<Unit> onConfirmClick;
    @Nullable
    public final Function0<Unit> getOnConfirmClick() {
        return this.onConfirmClick;
    }
    public final void setOnConfirmClick(@Nullable Function0<Unit> onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout must contain unavailable_goods_confirm_tv and unavailable_goods_rv, which
        // onViewCreated looks up.
        return inflater.inflate(R.layout.unavailable_goods_list_dialog,container,false);
    }
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Dismisses the dialog, then notifies the confirm callback
        final class ConfirmClick extends Lambda implements Function1 {
            ConfirmClick() {
                super(1);
            }
            public Object invoke(Object o) {
                this.invoke((TextView)o);
                return Unit.INSTANCE;
            }
            public final void invoke(@NotNull TextView it) {
                dismiss();
                Function0<Unit> listener = onConfirmClick;
                if(listener!=null){
                    listener.invoke();
                }
            }
        }
        ViewExtKt.click((TextView) this.getView().findViewById(R.id.unavailable_goods_confirm_tv), (Function1) new ConfirmClick());
        // With cancelable off, back press and outside touches do not close the dialog, so the
        // confirm button is the only way out that the code shows.
        this.setCancelable(false);
        // This one list instance is shared by the adapter and the price binder, so both index the
        // same items.
        ObservableAdapterList list = new ObservableAdapterList();
        // Without a context, the list is never set up and the dialog shows only its confirm
        // button.
        if (getContext()!=null){
            RecyclerView unavailable_goods_rv = this.getView().findViewById(R.id.unavailable_goods_rv);
            Intrinsics.checkNotNullExpressionValue(unavailable_goods_rv, "unavailable_goods_rv");
            Context layoutContext = this.getContext();
            unavailable_goods_rv.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(layoutContext)));
            RecyclerView goodsRv = this.getView().findViewById(R.id.unavailable_goods_rv);
            Intrinsics.checkNotNullExpressionValue(goodsRv, "unavailable_goods_rv");
            Context context = this.getContext();
            // Re-reads the context and throws a NullPointerException if it is null here, keeping
            // the non-null contract the adapter constructor expects.
            if (context == null) {
                Intrinsics.throwJavaNpe();
            }

            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            GoodsAdapterInitializer initializer = new GoodsAdapterInitializer(list);
            // Each row is inflated from unavailable_goods_list_item, and its price view is filled
            // by the initializer's bind callback.
            goodsRv.setAdapter((RecyclerView.Adapter)(new BindViewAdapter(context, R.layout.unavailable_goods_list_item, list, (Function1)initializer)));
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // The key must match the one the Companion factory writes; when the arguments or
                // the key are missing, the list stays empty.
                ArrayList goodsList = arguments.getParcelableArrayList("goodsList");
                if (goodsList != null) {
                    Intrinsics.checkNotNullExpressionValue(goodsList, "it");
                    // Fills the shared list only after the adapter is attached, so the adapter
                    // already holds the list that receives the goods.
                    list.setNewData((Collection)goodsList);
                }
            }
        }


    }
    public void onResume() {
        // A null dialog or window throws inside the try, so the error is only logged and the
        // window keeps its default size.
        try{
            Dialog dialog = this.getDialog();
            if(dialog==null){
                Intrinsics.throwJavaNpe();
            }

            Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwJavaNpe();
            }

            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is centered, spans the full screen width, is as tall as its content, and
            // dims whatever is behind it to 60%.
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.dimAmount = 0.6F;
            // FLAG_DIM_BEHIND is needed for dimAmount 0.6 to have any effect.
            attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(attributes);
            // A transparent window background lets only the inflated layout draw, without the
            // platform's default dialog frame.
            window.setBackgroundDrawableResource(R.color.transparent);
        }catch (Exception e){
            LogUtil.INSTANCE.e((Throwable)e);
        }
        // super.onResume runs even when the window settings fail, so the fragment lifecycle still
        // continues.
        super.onResume();
    }

    public static final class Companion {

        @NotNull
        public final UnAvailableGoodsListDialog newInstance(@NotNull ObservableAdapterList<Goods> unAvailableGoodsList ) {
            Intrinsics.checkNotNullParameter(unAvailableGoodsList, "unAvailableGoodsList");
            Bundle args = new Bundle();
            // putParcelableArrayList takes an ArrayList, so this cast requires the observable list
            // to be an ArrayList at runtime.
            args.putParcelableArrayList("goodsList", (ArrayList)unAvailableGoodsList);
            UnAvailableGoodsListDialog dialog = new UnAvailableGoodsListDialog();
            dialog.setArguments(args);
            return dialog;
        }
        private Companion(){}
        /**
         * Kotlin-style synthetic constructor; the marker is ignored and only the private
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /** For Kotlin callers, which reach the companion's factory by the class name. */
    @NotNull
    public static UnAvailableGoodsListDialog newInstance(@NotNull ObservableAdapterList<Goods> unAvailableGoodsList) {
        return Companion.newInstance(unAvailableGoodsList);
    }
}
