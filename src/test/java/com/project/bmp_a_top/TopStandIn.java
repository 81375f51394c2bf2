package com.project.bmp_a_top;

import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.StandIns;

/**
 * The server stand-in as the list-part tests use it: started, signed in as the seed inspector with
 * the dictionaries kept locally (as the sign-in's data sync keeps them), and read back through the
 * app's own ApiServiceTop.
 */
final class TopStandIn {

    private TopStandIn() {
    }

    static void startSignedIn() {
        StandInServer.start();
        StandIns.signInAsInspector();
    }

    /**
     * The local data utils are process-wide singletons bound to the database of the application
     * that first used them. A test here sets them aside and starts from its own application's
     * database ({@link #keepLocalData}); afterwards they are put back as they were
     * ({@link #restoreLocalData}), so the tests that follow find what they found before.
     */
    private static final String[] UTILS = {"AL_UserUtil", "AL_DictDataUtil", "AL_CheckPlanUtil", "AL_CheckLogUtil",
            "AL_CheckItemUtil", "AL_DeviceUtil", "AL_ClientUtil", "AL_ReportTemplateUtil", "AL_TenantUtil", "AL_RegionUtil",
            "AL_AttachmentUtil", "AL_CheckPersonUtil", "AL_BasicDataTableVersionUtil"};
    private static final Map<Field, Object> kept = new HashMap<>();

    static void keepLocalData() {
        kept.clear();
        for (Field f : utilFields()) {
            try {
                Object v = f.get(null);
                if (v instanceof Map) {
                    kept.put(f, new HashMap<>((Map<?, ?>) v));
                    ((Map<?, ?>) v).clear();
                } else {
                    kept.put(f, v);
                    f.set(null, null);
                }
            } catch (IllegalAccessException ignored) {
                // made accessible in utilFields
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void restoreLocalData() {
        StandInServer.stop();
        for (Map.Entry<Field, Object> e : kept.entrySet()) {
            try {
                Object v = e.getKey().get(null);
                if (v instanceof Map) {
                    ((Map<Object, Object>) v).clear();
                    ((Map<Object, Object>) v).putAll((Map<Object, Object>) e.getValue());
                } else {
                    e.getKey().set(null, e.getValue());
                }
            } catch (IllegalAccessException ignored) {
                // made accessible in utilFields
            }
        }
        kept.clear();
    }

    private static List<Field> utilFields() {
        List<Field> fields = new java.util.ArrayList<>();
        for (String name : UTILS) {
            try {
                for (Field f : Class.forName("com.project.zz_applibrary.db.util." + name).getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || f.getType().isPrimitive()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            } catch (ClassNotFoundException ignored) {
                // a util this build does not have keeps nothing
            }
        }
        return fields;
    }

    static <T> T service(Class<T> api) {
        return StandIns.service(api);
    }

    static ApiServiceTop api() {
        return service(ApiServiceTop.class);
    }
}
