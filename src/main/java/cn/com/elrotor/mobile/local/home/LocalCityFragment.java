/*
 * Shows one city's local channels in a ViewPager with a tab strip. It also drives the location
 * indicator, city name and xianji_rongmeiti labels in the header owned by the parent
 * LocalHomeFragment. Channel data and the city name arrive through setChannels and setCityName,
 * the LocalHomePresenter.INewsView callbacks. setChannels rebuilds the LocalTabLayoutAdapter and
 * keeps the selected page when it can. Page swipes, the related-city dialog and RxBus
 * GoNextFragment events all move the same ViewPager. onPageSelected recolors the location
 * indicator from the channel list held by UserChannelsInstance.
 */
package cn.com.elrotor.mobile.local.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.newslist.GoNextFragment;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.citychanneledit.CityChannelEditActivity;
import cn.com.elrotor.mobile.local.databinding.FragmentLocalHomeBinding;
import cn.com.elrotor.mobile.local.home.adapter.LocalTabLayoutAdapter;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;
import cn.com.elrotor.mobile.local.home.utils.LocalLocationUtil;
import cn.com.elrotor.mobile.local.home.utils.RelatedUtil;

import java.util.List;

public class LocalCityFragment extends BaseMvpFragment<LocalHomePresenter> implements LocalHomePresenter.INewsView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Set in getDataBindingView; init, setChannels, selectTab's runnable and the page callbacks
     * read it without a null check, so they need the view inflated first.
     */
    FragmentLocalHomeBinding binding;
    /**
     * Null until setChannels first receives a non-empty list; after that, every non-null list
     * replaces it with a new adapter.
     */
    private LocalTabLayoutAdapter tabAdapter;
    /**
     * Holds the classid of the first channel from the previous setChannels call; the next call
     * uses it to decide whether to keep the current page index.
     */
    private String currentClassId = "";

    /**
     * The header belongs to the parent; the cast requires this fragment to be hosted inside
     * LocalHomeFragment, as LocalHomeFragmentAdapter does, with the parent's header already built.
     */
    private FragmentHeaderView getHeaderView() {
        return ((LocalHomeFragment) getParentFragment()).getHeaderView();
    }

    /**
     * 设置定位图标的点击事件
     */
    private void setupLocationClick() {
        // A view keeps one click listener, so this one and the one LocalHomeFragment.initHeader
        // sets on the same indicator replace each other; whichever is set later handles clicks.
        getHeaderView().findViewInHeader(R.id.location_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This list is indexed by the ViewPager position, so its order must match the
                // pages built in setChannels.
                List<LocalChannelsBean.Channel> channels = UserChannelsInstance.INSTANCE.getUserOrderedData().getChannels();
                // The bounds check covers a pager with more pages than the stored list; then no
                // dialog opens, but the styling below still runs.
                if (null != channels
                        && binding.viewPager.getCurrentItem() < channels.size()) {
                    LocalChannelsBean.Channel channel = channels.get(binding.viewPager.getCurrentItem());
                    RelatedUtil.showRelatedDialog(getContext(), channel, channel.related, new RelatedUtil.RelatedUserSelectedCallback() {
                        @Override
                        public void onUserSelected(String classID) {
                            // The chosen classID is turned into a page index by selectTab after
                            // its 100 ms delay.
                            selectTab(classID);
                        }
                    });
                }

                /**
                 * 并切换到此城市
                 */
                updateXianjiTextStyle(false);
                // This runs last because it shows the ViewPager again after updateXianjiTextStyle
                // hid it, and it refreshes the indicator through onPageSelected.
                updateCityTextStyle(true);

            }
        });
    }

    /**
     * Only b == true gives city_name the dark bold style; either way this re-runs onPageSelected
     * for the current page and swaps xianjiContainer out for the ViewPager.
     */
    private void updateCityTextStyle(boolean b) {
        if (b) {
            ((TextView) getHeaderView().findViewInHeader(R.id.city_name)).setTextColor(0xFF191F24);
            ((TextView) getHeaderView().findViewInHeader(R.id.city_name)).getPaint().setFakeBoldText(true);
        } else {
            ((TextView) getHeaderView().findViewInHeader(R.id.city_name)).setTextColor(0xFF505154);
            ((TextView) getHeaderView().findViewInHeader(R.id.city_name)).getPaint().setFakeBoldText(false);
        }
        onPageSelected(binding.viewPager.getCurrentItem());
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.xianjiContainer.setVisibility(View.GONE);

    }

    /**
     * Styles the xianji_rongmeiti label by b, but always hides the ViewPager and shows
     * xianjiContainer, whatever b is.
     */
    private void updateXianjiTextStyle(boolean b) {
        if (b) {
            ((TextView) getHeaderView().findViewInHeader(R.id.xianji_rongmeiti)).setTextColor(0xFF191F24);
            ((TextView) getHeaderView().findViewInHeader(R.id.xianji_rongmeiti)).getPaint().setFakeBoldText(true);
        } else {
            ((TextView) getHeaderView().findViewInHeader(R.id.xianji_rongmeiti)).setTextColor(0xFF505154);
            ((TextView) getHeaderView().findViewInHeader(R.id.xianji_rongmeiti)).getPaint().setFakeBoldText(false);
        }
        binding.viewPager.setVisibility(View.GONE);
        binding.xianjiContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void selectTab(final String classID) {
        /**
         * 延迟100ms后再切换到指定频道
         */
        binding.viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // tabAdapter is read when the runnable fires, so an adapter built by setChannels
                // during the delay is the one searched.
                if (tabAdapter != null) {
                    int index = tabAdapter.indexOfChannel(classID);
                    // indexOfChannel gives -1 for a classID not in the current adapter; the pager
                    // then stays on its page.
                    if (index != -1) {
                        binding.viewPager.setCurrentItem(index);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void setChannels(List<LocalChannelsBean.Channel> data) {
        // Tab strip by channel count: 1 hides it, 2 or 3 show it with tabs spread evenly, and 4 or
        // more show it with tabs at natural width; an empty list falls into the evenly spread
        // case.
        if (data != null) {
            if (data.size() == 1) {
                /**
                 * 只配置一个频道，不显示tab
                 */
                binding.tabLayoutContainer.setVisibility(View.GONE);
            } else {
                if (data.size() <= 3) {
                    binding.tabLayoutContainer.setVisibility(View.VISIBLE);
                    binding.tabLayout.setDistributeEvenly(true);
                } else {
                    binding.tabLayout.setDistributeEvenly(false);
                    binding.tabLayoutContainer.setVisibility(View.VISIBLE);
                }
            }
            // The height from BaseApplication.newsTabHeight is applied only when the strip is
            // shown; the cast requires the container to sit in a LinearLayout.
            if (binding.tabLayoutContainer.getVisibility() == View.VISIBLE) {

                ((LinearLayout.LayoutParams) binding.tabLayoutContainer.getLayoutParams()).height = BaseApplication.newsTabHeight * 1;
            }


            //只有两个频道时，显示另一种订阅按钮
            if (data.size() == 2) {
                binding.ivDingyueFor2.setVisibility(View.VISIBLE);
                binding.ivDingyue.setVisibility(View.GONE);
            } else {
                binding.ivDingyueFor2.setVisibility(View.GONE);
                binding.ivDingyue.setVisibility(View.VISIBLE);
            }

        }
        // A non-null list with an adapter already present rebuilds the pages; a null list leaves
        // the tabs and pages as they are.
        if (tabAdapter != null && data != null) {
            //记录重新刷新前的PagerIndex
            int recoredIndex = binding.viewPager.getCurrentItem();
            // A new adapter is built rather than updating the old one, so the tab strip has to be
            // bound to the pager again right after setAdapter.
            tabAdapter = new LocalTabLayoutAdapter(getChildFragmentManager(),data);
            binding.viewPager.setAdapter(tabAdapter);
            binding.tabLayout.setViewPager(binding.viewPager);
            //判断之前记录的currentClassId是否还在新数据中
            boolean flag = true;
            // currentClassId is the previous list's first channel. Example: previous [A, B, C]
            // showing page 2, and the new list [B, A, C, D] still contains A, so page 2 is
            // restored; a new list [B, C] lacks A, so page 0 is chosen.
            for (LocalChannelsBean.Channel item : data) {
                if (item.classid.equals(currentClassId)) {
                    flag = false;
                }
            }
            if (flag) {
                //currentClassId不在新数据中，选择第一个tab
                binding.viewPager.setCurrentItem(0);
            } else {
                // A recorded index past the end of a shorter list skips the restore and leaves the
                // page the new adapter starts on.
                if (flag == false && recoredIndex < data.size()) {
                    //currentClassId仍在新数据中，恢复刷新前的位置
                    binding.viewPager.setCurrentItem(recoredIndex);
                    // Keeps the tab strip's highlighted tab in line with the restored page.
                    binding.tabLayout.updateSelectedTab(recoredIndex);
                }
            }
        } else if (data != null && data.size() > 0) {
            //tabAdapter为null，直接设置Adapter
            tabAdapter = new LocalTabLayoutAdapter(getChildFragmentManager(),data);
            binding.viewPager.setAdapter(tabAdapter);
            binding.tabLayout.setViewPager(binding.viewPager);
        }
        //记录第一个频道的classid
        if (data != null && data.size() > 0) {
            // This is set after the adapter logic, so the check above compares against the
            // previous list rather than this one.
            currentClassId = data.get(0).classid;
        }

        /**
         * 刷新当前页对应的定位图标状态
         */
        onPageSelected(binding.viewPager.getCurrentItem());
    }

    @Override
    public void setCityName(String cityName) {
        ((TextView) getHeaderView().findViewInHeader(R.id.city_name)).setText(cityName);
    }

    @Override
    protected LocalHomePresenter createPresenter() {
        return new LocalHomePresenter(getContext());
    }

    @Subscribe
    public void onGoNextFragment(GoNextFragment goNextFragment) {
        // The event is ignored unless this fragment is resumed, visible, inflated and has pages,
        // so hidden instances registered on the bus do nothing.
        if (isResumed() && isVisible() && binding != null && binding.viewPager.getAdapter() != null) {
            //切换到下一页或上一页
            if (goNextFragment.isRight()) {
                // Moves one page and stops at the ends: with 4 pages and page 3 showing, a right
                // move does nothing; on page 0, a left move does nothing.
                if (binding.viewPager.getCurrentItem() < binding.viewPager.getAdapter().getCount() - 1) {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                }
            } else {
                if (binding.viewPager.getCurrentItem() > 0) {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                }
            }
        }
    }

    @Override
    protected int setContentView() {
        // No layout id is given; this fragment supplies its view through getDataBindingView
        // instead.
        return 0;
    }

    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    public View getDataBindingView(ViewGroup container) {
        // Inflates without attaching to container and hands the root back to the caller; binding
        // is kept for all later view access.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.fragment_local_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        //自定义Tab布局
        binding.tabLayout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_tab_title);
        binding.tabLayout.setTabOptions(true, false);
        binding.ivDingyue.setOnClickListener(this);
        binding.ivDingyueFor2.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(this);
        setupLocationClick();
        // Registers for GoNextFragment events; onPause unregisters and onResume registers again.
        RxBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dingyue
                || v.getId() == R.id.iv_dingyue_for_2) {
            //只当加载到本地频道之后，才可以进行点击
            if (presenter.getChannelCount() > 0) {
                startActivity(new Intent(getContext(), CityChannelEditActivity.class));
            }

        }

    }


    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Forwards hide and show to the fragment the adapter returns for the current page: it is
        // paused when this fragment is hidden and resumed when it is shown.
        if (tabAdapter != null && tabAdapter.getItem(binding.viewPager.getCurrentItem()) != null && tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()) != null) {
            if (hide) {
                tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()).onPause();
            } else {
                tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()).onResume();
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        List<LocalChannelsBean.Channel> channels = UserChannelsInstance.INSTANCE.getUserOrderedData().getChannels();
        // The indicator is red and clickable only when this position's channel has a non-empty
        // related list and LocalLocationUtil has a location. Every other case, including a
        // position past the list, falls through to grey and not clickable.
        if (null != channels && position < channels.size()) {
            List<LocalChannelsBean.Channel> related = channels.get(position).related;
            /**
             * 当前城市频道配置了related
             */
            if (null != related && related.size() > 0) {
                /**
                 * 已获取到定位
                 */
                if (LocalLocationUtil.getLocation() != null) {
                    ((AppCompatImageView) getHeaderView().findViewById(R.id.location_indicator)).setImageResource(R.drawable.local_location_red);
                    ((AppCompatImageView) getHeaderView().findViewById(R.id.location_indicator)).setClickable(true);
                    // The early return also skips the setUserVisibleHint call on the current child
                    // below.
                    return;
                }
            }


        }
        ((AppCompatImageView) getHeaderView().findViewById(R.id.location_indicator)).setClickable(false);
        ((AppCompatImageView) getHeaderView().findViewById(R.id.location_indicator)).setImageResource(R.drawable.local_location_grey);
        // Uses getCurrentItem rather than position, and marks the pager's current child as visible
        // to the user.
        if (tabAdapter != null && tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()) != null) {
            tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters so GoNextFragment events stop while paused; onResume registers again.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reads the title argument that LocalHomeFragmentAdapter puts in the arguments, so
        // getArguments() is expected to be non-null here.
        Log.e("LocalCityFragment", getArguments().getString("title") + "setUserVisibleHint-------" + this + "---------" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Same forwarding as onHiddenChanged: the current child is resumed when this fragment
        // becomes visible to the user and paused when it stops being visible.
        if (tabAdapter != null && tabAdapter.getItem(binding.viewPager.getCurrentItem()) != null && tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()) != null) {
            if (isVisibleToUser) {
                tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()).onResume();
            } else {
                tabAdapter.instantiateFragment(binding.viewPager, binding.viewPager.getCurrentItem()).onPause();
            }
        }
    }

}
