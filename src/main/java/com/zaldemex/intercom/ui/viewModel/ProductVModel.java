/*
 * Supplies the product list through productModelLiveData. Cached rows from the database are posted
 * first when present; the server list then replaces the cache and is posted. If the server request
 * fails and the database is empty, a built-in local list from ProductRepository is posted instead.
 */
package com.zaldemex.intercom.ui.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.data.repository.ProductRepository;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.entity.HttpDataList;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductVModel extends AndroidViewModel {

    /**
     * Observers may get two posts per load: first the cached list, then the server list.
     */
    public   MutableLiveData<List<ProductModel>> productModelLiveData = new MutableLiveData<>();

    public ProductVModel(@NonNull Application application) {
        super(application);
    }

    public void loadProductList() {
        Logger.i("ProductVModel", "获取允许的产品集合");
        List<ProductModel> models = ProductRepository.INSTANCE.loadProductListFormDB();
        // An empty cache posts nothing yet, leaving the first post to the server or fallback path.
        if (!models.isEmpty()) {
            productModelLiveData.postValue(models);
            Logger.i("ProductVModel", "返回数据库查询");
        }
        loadProductFormService();
    }

    private void loadProductFormService() {
        AppServiceClient.getAppApiService()
                .queryProductList("android", "2.24.19")
                .subscribeOn(Schedulers.io())
                .map(HttpDataList::getData)
                .compose(Transformer.subIoObMain())
                .subscribe(list -> {
                    Logger.i("ProductVModel", "返回服务器查询");
                    // The table is cleared at once, but the repository update and the post run on
                    // a task delayed by 300 ms, so for that gap the database holds no products.
                    AppDatabase.getInstance().getProductDao().clean();
                    UIUtils.postTaskDelayed(() -> {
                        ProductRepository.INSTANCE.updateProduct(list);
                        productModelLiveData.postValue(list);
                    }, 300);

                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException th) {
                        Logger.e("ProductVModel", "服务器查询产品列表 error: " + th);
                        // A non-empty database posts nothing here, because loadProductList already
                        // posted those rows before starting this request.
                        List<ProductModel> models = ProductRepository.INSTANCE.loadProductListFormDB();
                        if (models.isEmpty()) {
                            Logger.i("ProductVModel", "返回兜底默认数据");
                            ArrayList<ProductModel> localModels = ProductRepository.INSTANCE.loadProductLocation();
                            productModelLiveData.postValue(localModels);
                        }
                    }
                });
    }


}
