package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.data.repository.ProductRepository;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.intercom.testing.AppTest;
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

    private static long cachedWithCode(int code) {
        return ProductRepository.INSTANCE.loadProductListFormDB().stream().filter(p -> p.getValue() == code).count();
    }

    /** From the app's start: the home screen caches the products; a later start finds them stored. */
    @Test
    public void theProductsAreCachedAtLoginAndStillThereAfterARestart() {
        host().logIn("13800000001", "talk1234");
        int served = AppServer.get().state().products.size();
        assertTrue(host().until(() -> ProductRepository.INSTANCE.loadProductListFormDB().size() == served));

        // a later start shows the stored rows, then clears them and stores the server's list 300 ms on
        host().restart();
        assertTrue(host().until(() -> ProductRepository.INSTANCE.loadProductListFormDB().size() == served));
        List<ProductModel> kept = ProductRepository.INSTANCE.loadProductListFormDB();
        assertEquals("10001", kept.get(0).getAccount());
    }

    @Test
    public void aProductIsCachedOnceForTheAccount() {
        // a server that does not list the Mi3 Lite (yet)
        for (java.util.Iterator<com.google.gson.JsonElement> it = AppServer.get().state().products.iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("value").getAsInt() == 35) {
                it.remove();
            }
        }
        host().logIn("13800000001", "talk1234");
        int served = AppServer.get().state().products.size();
        assertTrue(host().until(() -> ProductRepository.INSTANCE.loadProductListFormDB().size() == served));

        // a device code already cached adds nothing; a new one is added with its image, for the account
        ProductRepository.INSTANCE.updateProduct(Arrays.asList(fromServer(43, "5Pro"), fromServer(35, "Mi3 Lite")));
        assertTrue(host().until(() -> cachedWithCode(35) == 1));
        assertEquals(1, cachedWithCode(43));
        ProductModel lite = ProductRepository.INSTANCE.loadProductListFormDB().stream().filter(p -> p.getValue() == 35).findFirst().get();
        assertEquals("10001", lite.getAccount());
        assertEquals(R.mipmap.home_img_mi3lite, lite.getProductDefaultImg());

        // another account has its own cache: the server's list, without Alex's addition
        host().tap("Me").tap("setting_user_info").tap("btn_bottom")
                .type("et_phone", "13800000002").type("et_password", "talk5678").tap("cb_user_protocol").tap("btnLogin");
        assertTrue(host().until(() -> ProductRepository.INSTANCE.loadProductListFormDB().size() == served));
        assertEquals(0, cachedWithCode(35));
    }
}
