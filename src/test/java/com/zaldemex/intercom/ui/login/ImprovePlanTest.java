package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.activity.UserImprovePlanActivity;

import org.junit.Test;

/**
 * The improvement plan joined on the consent page stays joined when the login page's own box is
 * left unticked; the plan's line on both pages opens the plan's page.
 */
public class ImprovePlanTest extends AppTest {

    @Test
    public void theConsentPagesChoiceOutlivesTheLoginPage() {
        AppHost h = host().launch().tap("cbAgreementUserPrivacy").tap("cbImprove").tap("tvJoinUserImprovePlan");
        assertTrue(h.current() instanceof UserImprovePlanActivity);

        h.back().tap("btnAgree").tap("tv_improve");
        // the login page's own choice: not joined from there
        assertTrue(h.shows("Join the improvement program"));

        h.back().type("et_phone", "13800000001").type("et_password", "talk1234").tap("cb_user_protocol").tap("btnLogin")
                .tap("Me").tap("About").tap("user_improve_plan_layout");
        assertTrue(h.shows("Leave the improvement program"));
    }

    @Test
    public void aDownloadLinkThatIsNoWebAddressLeavesThePageOpen() throws Exception {
        AppHost h = host().launch().tap("cbAgreementUserPrivacy").tap("tvJoinUserImprovePlan");
        h.callScript("androidBridge", "downloadFile", "blob:https://plan.example/6f1c");
        assertTrue(h.current() instanceof UserImprovePlanActivity);
    }
}
