package com.lormetia.escan.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void loginKeepsUserAndToken() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        assertTrue(AppSession.getUser().contains("Ann Owner"));
        assertFalse(AppSession.getUserToken().isEmpty());
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
    }
}
