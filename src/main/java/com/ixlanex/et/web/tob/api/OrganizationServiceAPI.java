/*
 * Eagerly created singleton that offers the account-information query once initService has stored
 * its OrganizationAPI proxy. queryAccountInfo forwards the id and reports through CallbackWrapper
 * to the given HttpResult.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.web.tob.api.model.AccountInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;

/**
 * 组织服务客户端
 */
public class OrganizationServiceAPI extends BaseServiceAPI {

    private static final String TAG = "OrganizationServiceAPI";

    private static final OrganizationServiceAPI instance;

    static {
        // The JVM runs class initialization once, so get() returns the same object on every call.
        instance = new OrganizationServiceAPI();
    }

    private OrganizationAPI organizationAPI;

    private final ExecutorService ioExecutors = Executors.newSingleThreadExecutor();

    private OrganizationServiceAPI() {
    }

    public static OrganizationServiceAPI get() {
        return instance;
    }

    private OrganizationAPI getOrgAPI() {
        // organizationAPI is set only in onCreateService, so this throws until initService has
        // run.
        if (organizationAPI == null) {
            throw new IllegalStateException("call initService");
        }

        return organizationAPI;
    }

    @Override
    public void onCreateService(Retrofit service) {
        organizationAPI = service.create(OrganizationAPI.class);
    }

    /**
     * 查询个人信息
     */
    public void queryAccountInfo(long userId, HttpResult<AccountInfo> httpResult) {
        getOrgAPI().getAccountInformation(userId).enqueue(new CallbackWrapper<>(httpResult));
    }
}
