/*
 * Checks with reflection that the generated build constants agree with each other and that every
 * generated resource id is well formed and unique.
 */
package com.bralabex.school;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildIdentity() {
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // The version code packs the dotted name, so 1.2.3 must give 10203; a name with fewer than
        // three parts throws instead.
        assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100
                + Integer.parseInt(v[2]), BuildConfig.VERSION_CODE);
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            assertFalse(BuildConfig.DEBUG);
        }
    }

    @Test
    public void resourceIds() throws Exception {
        Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> type = new HashSet<>();
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                // The top byte must be 0x7f, and the next byte is the type, so each nested class
                // must use one type byte not shared with any other.
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertTrue(f.getName(), ids.add(id));
                type.add(id >> 16 & 0xff);
            }
            assertEquals(c.getName(), 1, type.size());
            assertTrue(c.getName(), types.addAll(type));
        }
    }
}
