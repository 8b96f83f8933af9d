/*
 * Shows a list of products that can be added and sends a tapped product to its setup flow.
 * onCreateView inflates and binds the layout, then runs initView to wire the toolbar, the list
 * adapter and the click handler. Products come from a ProductVModel scoped to the activity.
 * initView asks it to load the list and observes its LiveData, replacing the adapter's items on
 * each emission. Each row shows a localized name and either a bundled default image or a remotely
 * loaded one.
 */
package com.zaldemex.intercom.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentAddDeviceBinding;
import com.zaldemex.intercom.device.mi3gw.fragment.Mi3GWAddGuideFragment;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.intercom.ui.activity.ConnectDeviceActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.viewModel.ProductVModel;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.imageloder.ImageLoader;

public class AddDeviceFragment extends BaseFragment {

    private ProductVModel mViewModel;
    private AddDeviceAdapter devicesAdapter;
    protected FragmentAddDeviceBinding dataBinding;

    @Override
    protected View onCreateView() {
        dataBinding = DataBindingUtil.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_add_device, null));
        initView();
        return dataBinding.getRoot();
    }

    protected void initView() {
        // The view model comes from the host activity's provider, so other fragments of the same
        // activity share this instance and its loaded product list.
        mViewModel = new ViewModelProvider(requireActivity()).get(ProductVModel.class);
        dataBinding.toolbar.setTitle(R.string.device_add);
        dataBinding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        dataBinding.toolbarBack.setOnClickListener(view -> popBackStack());

        devicesAdapter = new AddDeviceAdapter(requireActivity());
        dataBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvList.setAdapter(devicesAdapter);
        devicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductModel productModel = (ProductModel) adapter.getData().get(position);
            if (productModel != null) {
                // product value 13 uses its own add guide instead of the generic connect flow
                if (productModel.getValue() == DeviceConstants.DEVICE_TYPE_MI3_GW) {
                    startFragment(Mi3GWAddGuideFragment.newInstance());
                } else {
                    // Every other product type opens the connect activity, which receives only the
                    // product's numeric type value.
                    ConnectDeviceActivity.start(getContext(), productModel.getValue());
                }
            }
        });
        // Loading is requested before the observer is registered. LiveData hands its latest value
        // to a newly active observer, so a result posted early is still shown.
        mViewModel.loadProductList();
        // Tying the observer to the view lifecycle stops updates once the view is destroyed, so
        // the adapter is not touched after the view is gone.
        mViewModel.productModelLiveData.observe(getViewLifecycleOwner(), productModelList -> {
            Logger.d("AddDeviceFragment", "新数据刷新" + productModelList.size());
            devicesAdapter.setList(productModelList);
        });
    }

    private static class AddDeviceAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {

        private Activity mContext;

        public AddDeviceAdapter(Activity activity) {
            super(R.layout.item_product_layout);
            this.mContext = activity;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ProductModel productModel) {
            baseViewHolder.setText(R.id.product_name, MethodsUtils.checkIsUseEN() ? productModel.getProductNameEn() : productModel.getProductNameZh());
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.product_image);
            // With no image URL (null or empty), the bundled default drawable is shown directly.
            // Otherwise the same drawable is passed to the loader as its fallback.
            if (TextUtils.isEmpty(productModel.getProductImg())) {
                imageView.setImageResource(productModel.getProductDefaultImg());
            } else {
                ImageLoader.loadProduct(mContext, imageView, productModel.getProductImg(), productModel.getProductDefaultImg());
            }
        }

    }

}
