/*
 * Swaps a dynamic proxy for the app's cached ApiServiceComm in RepositoryManager's mServices map.
 * The token call and the three face calls are answered here with JSON, parsed by Gson into the
 * Observable's element type and emitted by Observable.just. Every other call goes to the real
 * Retrofit service, which rethrows its own exception unwrapped.
 */
package standin.face;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.network.ApiServiceComm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Stand-in for the Baidu face cloud (aip.baidubce.com: token, faceset/user/add, faceset/user/get,
 * search), which the app calls through ApiServiceComm with absolute URLs the stand-in server does
 * not receive. It keeps the faces added per user id and finds a face by the same image, answering
 * in the cloud's JSON shape; every other call of ApiServiceComm goes to the app's own service.
 */
public final class BaiduFaceCloud {

    /** user id -> Base64 face image */
    public final Map<String, String> faces = new LinkedHashMap<>();

    /** Puts the stand-in in front of the app's ApiServiceComm (once the application is created). */
    public static BaiduFaceCloud install(Application app) throws ReflectiveOperationException {
        BaiduFaceCloud cloud = new BaiduFaceCloud();
        RepositoryManager repository = (RepositoryManager) ArmsUtils
                .obtainAppComponentFromContext(app).repositoryManager();
        ApiServiceComm real = repository.obtainRetrofitService(ApiServiceComm.class);
        Object proxy = Proxy.newProxyInstance(ApiServiceComm.class.getClassLoader(), new Class<?>[]{ApiServiceComm.class},
                (p, method, args) -> {
                    switch (method.getName()) {
                        case "getBaiduAccessToken":
                            return cloud.answer(method.getGenericReturnType(), "{\"access_token\":\"face-token\",\"expires_in\":2592000}");
                        case "baiduFaceAdd":
                            return cloud.answer(method.getGenericReturnType(), cloud.add(form((RequestBody) args[2])));
                        case "baiduFaceSearch":
                            return cloud.answer(method.getGenericReturnType(), cloud.get(form((RequestBody) args[2])));
                        case "baiduFaceAuth":
                            return cloud.answer(method.getGenericReturnType(), cloud.search(form((RequestBody) args[2])));
                        default:
                            try {
                                return method.invoke(real, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                    }
                });
        Field field = RepositoryManager.class.getDeclaredField("mServices");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Class<?>, Object> services = (Map<Class<?>, Object>) field.get(repository);
        services.put(ApiServiceComm.class, proxy);
        return cloud;
    }

    private static Map<String, String> form(RequestBody body) {
        Map<String, String> values = new LinkedHashMap<>();
        FormBody form = (FormBody) body;
        for (int i = 0; i < form.size(); i++) {
            values.put(form.name(i), form.value(i));
        }
        return values;
    }

    private Observable<Object> answer(java.lang.reflect.Type observableType, String json) {
        java.lang.reflect.Type pojo = ((java.lang.reflect.ParameterizedType) observableType).getActualTypeArguments()[0];
        return Observable.just(new Gson().fromJson(json, pojo));
    }

    private synchronized String add(Map<String, String> p) {
        faces.put(p.get("user_id"), p.get("image"));
        return "{\"error_code\":0,\"error_msg\":\"SUCCESS\",\"result\":{\"face_token\":\"face-" + p.get("user_id") + "\"}}";
    }

    private synchronized String get(Map<String, String> p) {
        JsonArray list = new JsonArray();
        if (faces.containsKey(p.get("user_id"))) {
            JsonObject face = new JsonObject();
            face.addProperty("face_token", "face-" + p.get("user_id"));
            list.add(face);
        }
        return "{\"error_code\":0,\"result\":{\"face_list\":" + list + ",\"user_list\":" + list + "}}";
    }

    private synchronized String search(Map<String, String> p) {
        JsonArray users = new JsonArray();
        for (Map.Entry<String, String> face : faces.entrySet()) {
            // Matching needs string equality with the stored image, and every match gets the fixed
            // score 96.5 rather than a computed similarity.
            if (face.getValue().equals(p.get("image"))) {
                JsonObject user = new JsonObject();
                user.addProperty("user_id", face.getKey());
                user.addProperty("score", 96.5);
                users.add(user);
            }
        }
        if (users.size() == 0) {
            return "{\"error_code\":222207,\"error_msg\":\"match user is not found\",\"result\":null}";
        }
        return "{\"error_code\":0,\"error_msg\":\"SUCCESS\",\"result\":{\"user_list\":" + users + "}}";
    }
}
