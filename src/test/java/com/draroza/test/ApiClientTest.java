/*
 * Checks the API clients against a StandInServer that is started for each test and stopped after
 * it. Every request goes through call, which hands the Observable to a BasePresenter the same way
 * the screens do, then runs the main looper until a reply or an error fills a one-slot array. A
 * login's token is saved with CommonUtils so the user-info and order-list calls that follow carry
 * it. A wrong password returns the server's message with a code other than "ok". After the login
 * is cleared, calls return code 401 and the re-login message.
 */
package com.draroza.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.manage.api.entity.DataBaseBean;
import com.draroza.manage.service.UserApi;
import com.draroza.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The API clients against the stand-in server: host from ApiConfig, the stored token sent, replies on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * A fresh server is created for each test, so records changed by one test never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the call the way the presenters do and waits for its reply (or its error). */
    private static <T> T call(Observable<T> observable) throws Exception {
        // The anonymous callback can only write through a final reference, so one array slot holds
        // either the reply or the Throwable.
        final Object[] got = new Object[1];
        new BasePresenter<Object>().request(observable, null, new BasePresenter.Callback<T>() {
            @Override
            public void onSuccess(T t) {
                got[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                got[0] = e;
            }

            @Override
            public void onComplete() {
            }
        });
        // If idleUntil returns false, neither callback fired and the test fails here instead of
        // reading an empty slot.
        assertTrue(TestSupport.idleUntil(() -> got[0] != null));
        // Errors are rethrown as AssertionError, so a failed request fails the test and is never
        // cast to T.
        if (got[0] instanceof Throwable) {
            throw new AssertionError((Throwable) got[0]);
        }
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    @Test
    public void loginThenCallsCarryTheToken() throws Exception {
        DataBaseBean login = call(UserApi.getInstance().login("zhangwei", "123456"));
        assertEquals("ok", login.getCode());
        assertFalse(login.getData().getToken().isEmpty());
        // The calls after this read the stored token, and that is how they reach the server logged
        // in.
        CommonUtils.saveToken(login.getData().getToken());

        SysUserInfoBean info = call(UserApi.getInstance().getUserInfo());
        assertEquals("ok", info.getCode());
        assertEquals("张伟", info.getData().getUserInfo().getRealName());
        ManageOrderInfoListBean orders = call(ManageApiClient.getInstance().getOrderList("1", "20", "", ""));
        assertEquals("ok", orders.getCode());
    }

    @Test
    public void wrongPasswordGivesTheServerMessage() throws Exception {
        DataBaseBean login = call(UserApi.getInstance().login("zhangwei", "wrong"));
        assertEquals("用户名或密码错误", login.getMessage());
        assertFalse("ok".equals(login.getCode()));
    }

    @Test
    public void callWithoutTokenIsRefused() throws Exception {
        // A token is stored and then cleared, so the 401 below comes from clearLogin removing it,
        // not from a token that was never saved.
        CommonUtils.saveToken("stale");
        CommonUtils.clearLogin();
        SysUserInfoBean info = call(UserApi.getInstance().getUserInfo());
        assertEquals("401", info.getCode());
        BaseResponse orders = call(ManageApiClient.getInstance().getOrderList("1", "20", "", ""));
        assertEquals("登录已失效，请重新登录", orders.getMessage());
    }
}
