/*
 * Shows the goods of a live replay as a bottom panel, one row per item with a 1-based rank badge
 * and a price divided by 100. The fragment shares its view model through the host activity when it
 * is attached, so the list that fetchLiveGoodsList fills is the same list the adapter reads.
 * onCreateView inflates and binds the layout, and onViewCreated attaches the view model and calls
 * initView. initView sizes the panel from an optional "height" argument and sets up the list.
 * Tapping the transparent top area or the close icon hides the fragment with a slide animation.
 */
package com.tencent.qshareanchor.liveend

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.LiveEndReplayGoodsListFragmentBinding
import com.tencent.qshareanchor.utils.DisplayUtil
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

class LiveEndReplayGoodsListFragment : BaseFragment() {
    /**
     * The lazy value is scoped to the activity when one is present, so other users of that
     * activity's model see the same goods list. Before attachment it falls back to a
     * fragment-scoped instance, and lazy keeps that instance from then on.
     */
    val viewModel: LiveEndReplayGoodsListViewModel by lazy {
        if (activity != null) ViewModelProvider(activity!!).get(LiveEndReplayGoodsListViewModel::class.java)
        else ViewModelProvider(this).get(LiveEndReplayGoodsListViewModel::class.java)

    }

    companion object {
        /**
         * The bundle may carry an Int "height", which initView uses to size the panel.
         */
        fun newInstance(args: Bundle): LiveEndReplayGoodsListFragment {
            val fragment = LiveEndReplayGoodsListFragment()
            fragment.arguments=args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding the inflated view here lets onViewCreated get the same binding back with
        // getBinding.
        val binding = DataBindingUtil.bind<LiveEndReplayGoodsListFragmentBinding>(inflater.inflate(R.layout.live_end_replay_goods_list_fragment, container, false))
        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.getBinding<LiveEndReplayGoodsListFragmentBinding>(view)
        binding!!.vm = viewModel
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while
        // this fragment is alive.
        binding.lifecycleOwner = this
        // If nothing has loaded yet, the loading view shows its empty state at once rather than a
        // blank panel.
        if(viewModel.showGoodsList.isEmpty()){
            binding.goodsListLoadingView.showEmpty()
        }
        initView()
    }

    private fun initView(){
        //取消蒙层
        requireView().findViewById<View>(R.id.top_transparent_bg).click {
            exitSelf()
        }
        requireView().findViewById<AppCompatImageView>(R.id.close_iv).click {
            exitSelf()
        }
        // Size the list panel from the height passed in the arguments
        val height = arguments?.getInt("height")
        // The height is null only when there is no arguments bundle, because Bundle.getInt returns
        // 0 for a missing key.
        if(height!=null){
            val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.goods_list_fl)
            val layoutParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
            // The panel takes 70% of the given height minus 59dp. For example, a height of 2000 at
            // a density of 3 gives 1400 - 177 = 1223 px.
            layoutParams.height = (height*0.7f).toInt()-DisplayUtil.dpToPx(59)
            requireView().findViewById<ConstraintLayout>(R.id.goods_list_fl).layoutParams = layoutParams
        }
        requireView().findViewById<RecyclerView>(R.id.goods_list_rv).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // When the context is null, no adapter is set.
        requireView().findViewById<RecyclerView>(R.id.goods_list_rv).adapter = context?.let {
            BindViewAdapter(
                    it,
                    R.layout.live_end_replay_goods_item,
                    viewModel.showGoodsList) {
                setOnBindViewHolder { holder, position ->
                    val bean = viewModel.showGoodsList[position]
                    // The price is stored in hundredths, so 1999 shows as 19.99 through
                    // Float.toString.
                    holder.itemView.findViewById<TextView>(R.id.goods_price_tv).text = (bean.price.toFloat() / 100f).toString()
                    holder.itemView.findViewById<TextView>(R.id.badge_tv).text = (position+1).toString()
                }
            }
        }
    }

    fun exitSelf(){
        // Hiding is attempted only while the fragment is attached. The four animations are used
        // for enter, exit, pop enter and pop exit.
        if (isAdded) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                ?.hide(this)?.commit()
        }
    }
}
