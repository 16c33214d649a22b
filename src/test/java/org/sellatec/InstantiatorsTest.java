/*
 * Checks instantiator classes that create objects without running their constructors. Guarded
 * throws from its only constructor, so any instance returned proves no constructor ran. Field
 * initialisers in Guarded and Parent are skipped along with the constructors, leaving default
 * values. The second test checks that instantiators whose runtime hook is absent fail on
 * construction with an ObjenesisException that wraps the lookup error.
 */
package org.sellatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.objenesis.ObjenesisException;
import org.junit.Test;
import org.sellatec.jrockit.JRockitInstantiator;
import org.sellatec.reflect.ConstructorInstantiator;
import org.sellatec.reflect.UnsafeInstantiator;
import org.sellatec.serial.ObjectStreamInstantiator;
import org.sellatec.stream.NewInstanceInstantiator;

public class InstantiatorsTest {

    static class Parent {
        int parentValue = 1;
    }

    static class Guarded extends Parent {
        String name = "set";

        Guarded(String name) {
            throw new IllegalStateException("constructor ran");
        }
    }

    @Test
    public void unsafeAndConstructorInstantiatorsRunNoConstructor() {
        Guarded byUnsafe = new UnsafeInstantiator<>(Guarded.class).newInstance();
        Guarded byConstructor = new ConstructorInstantiator<>(Guarded.class).newInstance();

        for (Guarded made : new Guarded[] { byUnsafe, byConstructor }) {
            assertSame(Guarded.class, made.getClass());
            // Field initialisers run as part of a constructor, so skipping it leaves null and 0
            // instead of "set" and 1.
            assertNull(made.name);
            assertEquals(0, made.parentValue);
        }
    }

    @Test
    public void instantiatorsWithoutTheirHookFailWrappingTheCause() {
        assertFailsWith(ClassNotFoundException.class, () -> new JRockitInstantiator<>(Guarded.class));
        assertFailsWith(NoSuchMethodException.class, () -> new NewInstanceInstantiator<>(Guarded.class));
        // The subclass only supplies newInstance, and the expected failure comes from the
        // superclass constructor.
        assertFailsWith(NoSuchMethodException.class, () -> new ObjectStreamInstantiator<Guarded>(Guarded.class) {
            @Override
            public Guarded newInstance() {
                return null;
            }
        });
    }

    private static void assertFailsWith(Class<? extends Throwable> cause, Runnable setUp) {
        try {
            setUp.run();
            // fail throws an AssertionError, which the catch for ObjenesisException does not
            // swallow.
            fail("no ObjenesisException");
        } catch (ObjenesisException e) {
            // The cause's text becomes the failure message, so a wrong cause shows what was
            // actually thrown.
            assertTrue(e.getCause().toString(), cause.isInstance(e.getCause()));
        }
    }
}
