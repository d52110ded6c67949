/*
 * Runs DataHelper's write and read calls against Robolectric's application context, with one test
 * for the object store and one for the string and integer preference helpers, each pairing a write
 * with a read under the same key.
 */
package com.torremex.core.utils;

import android.content.Context;

import com.torremex.b.app.modules.user.model.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the app keeps on the device: a saved object reads back whole, with its nested beans, and a
 * removed value is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void savedUserReadsBackWithOfficesAndStores() {
        // Robolectric supplies the application context without a device, and every DataHelper call
        // below is given this same context.
        Context context = RuntimeEnvironment.getApplication();
        // The graph is built three levels deep (user, one office, one store with one permission)
        // so the read-back checks reach the innermost list.
        UserEntity.UserOfficeListBean.CompanyListBean store = new UserEntity.UserOfficeListBean.CompanyListBean();
        store.setCompanyId("c1");
        store.setPermission(Collections.singletonList("app:course:view"));
        UserEntity.UserOfficeListBean office = new UserEntity.UserOfficeListBean();
        office.setOfficeAdmin(true);
        office.setCompanyList(Collections.singletonList(store));
        UserEntity user = new UserEntity();
        user.setMobile("13800000000");
        user.setUserOfficeList(Collections.singletonList(office));

        // Write and read use the same key; the cast shows getDeviceData returns a plain Object
        // that the caller must cast.
        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", user);
        UserEntity read = (UserEntity) DataHelper.getDeviceData(context, "KEY_USER_BEAN");

        // Each assert checks one level of the graph: a field on the user, a flag on office 0, and
        // permission 0 of store 0.
        assertEquals("13800000000", read.getMobile());
        assertTrue(read.getUserOfficeList().get(0).isOfficeAdmin());
        assertEquals("app:course:view", read.getUserOfficeList().get(0).getCompanyList().get(0).getPermission().get(0));

        // Saving null under the key is how the stored user is removed, so the next read must give
        // null, not the earlier object.
        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", null);
        assertNull(DataHelper.getDeviceData(context, "KEY_USER_BEAN"));
    }

    @Test
    public void stringsAndNumbersAreNullUntilSetAndAfterRemoval() {
        Context context = RuntimeEnvironment.getApplication();
        // Keys never written must come back as null, not as an empty string or 0, which works
        // because getIntergerSF returns a boxed Integer.
        assertNull(DataHelper.getStringSF(context, "LOGIN_STATE"));
        assertNull(DataHelper.getIntergerSF(context, "KEY_TIMETABLE_ADD_CLASS"));
        DataHelper.setStringSF(context, "LOGIN_STATE", "Successful");
        DataHelper.setIntergerSF(context, "KEY_TIMETABLE_ADD_CLASS", 2);
        assertEquals("Successful", DataHelper.getStringSF(context, "LOGIN_STATE"));
        // Boxing the expected value makes the call use assertEquals(Object, Object) rather than an
        // ambiguous match between that and the long overload.
        assertEquals(Integer.valueOf(2), DataHelper.getIntergerSF(context, "KEY_TIMETABLE_ADD_CLASS"));
        // Only the string key is removed, so the integer value set above stays stored.
        DataHelper.removeSF(context, "LOGIN_STATE");
        assertNull(DataHelper.getStringSF(context, "LOGIN_STATE"));
    }
}
