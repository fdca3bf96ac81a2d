/*
 * Checks through reflection that the ids in R's nested classes are laid out consistently, and that
 * LoadingImageView's styleable index constants point at the matching attr ids.
 */
package com.quatenia.ultimate.driver.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInAppPackageWithOneTypeByteAClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : new Class<?>[] {R.attr.class, R.id.class, R.integer.class, R.string.class}) {
            Field[] fields = c.getFields();
            // The top 16 bits are the package byte then the type byte, so 0x7f030002 gives 0x7f03;
            // any field works, since every field below must match it.
            int type = fields[0].getInt(null) >>> 16;
            // add returns false on a repeat, so two classes sharing a type byte fail here.
            assertTrue(c.getName(), types.add(type));
            for (Field f : fields) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertEquals(f.getName(), type, id >>> 16);
                assertTrue(f.getName(), ids.add(id));
            }
        }
    }

    @Test
    public void loadingImageViewIndexesPickTheirAttrs() throws Exception {
        int[] attrs = R.styleable.LoadingImageView;
        // The ids must be strictly ascending, so duplicate entries also fail.
        for (int i = 1; i < attrs.length; i++) {
            assertTrue(attrs[i - 1] < attrs[i]);
        }
        for (Field f : R.styleable.class.getFields()) {
            String prefix = "LoadingImageView_";
            if (f.getName().startsWith(prefix)) {
                String name = f.getName().substring(prefix.length());
                // Each index constant must pick out, from the array, the attr id with the same
                // name.
                assertEquals(name, R.attr.class.getField(name).getInt(null), attrs[f.getInt(null)]);
            }
        }
    }
}
