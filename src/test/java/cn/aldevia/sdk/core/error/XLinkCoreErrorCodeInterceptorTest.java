package cn.aldevia.sdk.core.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The core layer's table of error names, as the server's codes are looked up. */
public class XLinkCoreErrorCodeInterceptorTest {

    @Test
    public void homeMemberCodesKeepTheirOwnNames() {
        XLinkCoreErrorCodeInterceptor interceptor = new XLinkCoreErrorCodeInterceptor();
        assertEquals("ERROR_API_NOT_HOME_INVITER", interceptor.getErrorDesc(4001134).getErrorName());
        assertEquals("ERROR_API_USER_IN_HOME_MEMBERS_LIST", interceptor.getErrorDesc(4001243).getErrorName());
    }
}
