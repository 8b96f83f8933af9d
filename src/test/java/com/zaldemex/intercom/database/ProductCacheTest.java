package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.data.repository.ProductRepository;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;

import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.testing.FreshApp;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The product list from the server is cached for the signed-in account by ProductRepository.
 */
public class ProductCacheTest extends AppTest {


    private static ProductModel fromServer(int code, String name) {
        ProductModel product = new ProductModel();
        product.setValue(code);
        product.setProductType(code);
        product.setProductNameEn(name);
        return product;
    }

    private static void signIn(String account) {
        UserInfo user = new UserInfo();
        user.account = account;
        UserCache.setUserInfo(user);
    }

    /** updateProduct stores on the app's thread pool; waits (20 s at most) for the rows. */
    private static List<ProductModel> awaitCached(int count) throws InterruptedException {
        List<ProductModel> cached = ProductRepository.INSTANCE.loadProductListFormDB();
        for (int i = 0; i < 400 && cached.size() < count; i++) {
            Thread.sleep(50);
            cached = ProductRepository.INSTANCE.loadProductListFormDB();
        }
        return cached;
    }

    /** From the app's start: the home screen caches the products; a restart finds them stored. */
    @Test
    public void theProductsAreCachedAtLoginAndStillThereAfterARestart() throws Exception {
        host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree")
                .type("et_phone", "13800000001").type("et_password", "talk1234")
                .tap("cb_user_protocol").tap("btnLogin");
        int served = AppServer.get().state().products.size();
        assertTrue(host().until(() -> ProductRepository.INSTANCE.loadProductListFormDB().size() == served));

        host().finishAll();
        FreshApp.closeDatabases();
        List<ProductModel> kept = ProductRepository.INSTANCE.loadProductListFormDB();
        assertEquals(served, kept.size());
        assertEquals("10001", kept.get(0).getAccount());
    }

    @Test
    public void theServersListIsCachedOnceForTheAccount() throws Exception {
        signIn("alice");
        ProductRepository.INSTANCE.updateProduct(Arrays.asList(fromServer(43, "5Pro"), fromServer(35, "Mi3 Lite")));
        List<ProductModel> cached = awaitCached(2);
        assertEquals(2, cached.size());
        for (ProductModel product : cached) {
            assertEquals("alice", product.getAccount());
        }
        ProductModel pro = cached.get(0).getValue() == 43 ? cached.get(0) : cached.get(1);
        assertEquals(R.mipmap.home_img_5pro, pro.getProductDefaultImg());

        // the same device codes again add nothing: a product is found by its device code
        ProductRepository.INSTANCE.updateProduct(Arrays.asList(fromServer(43, "5Pro"), fromServer(13, "GW")));
        assertEquals(3, awaitCached(3).size());
        Thread.sleep(200);
        assertEquals(3, ProductRepository.INSTANCE.loadProductListFormDB().size());

        signIn("bob");
        assertTrue(ProductRepository.INSTANCE.loadProductListFormDB().isEmpty());
    }
}
