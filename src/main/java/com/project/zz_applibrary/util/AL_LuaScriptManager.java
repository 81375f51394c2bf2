/*
 * Loads the Lua scripts stored for a scene, bind scene and execute point, runs each one's named
 * function in its own fresh interpreter, and reports progress through a LaLuaScriptCallBack. init
 * resets the shared singleton state, then fills it: it base64-decodes each valid script, sorts it
 * into the async or sync list, and records scripts flagged isMust == 1 in mustLuaMap. execute then
 * starts the async scripts concurrently on new threads and the sync scripts one after another on
 * the Android main thread. Each function's returned string drives the callback: "success" clears a
 * required script and fires onNext once none remain, "errorComplete" fires onComplete, and
 * anything else fires onError. Call init before each execute, because both read the same fields.
 */
package com.project.zz_applibrary.util;

import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class AL_LuaScriptManager {

    private String scene = "";
    private String bindScene = "";
    private String executePoint = "";
    /**
     * Scripts whose isAsy is not 1; execute runs them in list order on the main thread.
     */
    private List<AL_LuaPojo> synExecuteLuaList = new ArrayList<>();
    /**
     * Scripts with isAsy == 1; execute runs each on its own new thread, so they finish in no fixed
     * order.
     */
    private List<AL_LuaPojo> asynExecuteLuaList = new ArrayList<>();
    /**
     * Required scripts still pending, keyed by getLuaUniqueCode; only a "success" result removes
     * an entry, and the callback fires onNext when this map becomes empty.
     */
    private Map<String, AL_LuaPojo> mustLuaMap = new HashMap<>();
    /**
     * Entries copied from init's tableMap; every script sees them as fields of the Lua global
     * named "table".
     */
    private Map<String, Object> luaTableMap = new HashMap<>();
    /**
     * Positional arguments from init, passed in this order to every script's function.
     */
    private List<Object> luaParamsList = new ArrayList<>();

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile AL_LuaScriptManager instance;

    /**
     * Set only by init and cleared by reset, so with no init after a reset no callbacks fire.
     */
    private LaLuaScriptCallBack mCallBack;

    private AL_LuaScriptManager() {
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static AL_LuaScriptManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AL_LuaScriptManager.class) {
                if (instance == null) {
                    instance = new AL_LuaScriptManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps each script that has a valid name and content in its own Observable on a new thread;
     * merge then subscribes to all of them at once, so they run in parallel against the shared
     * maps.
     */
    private void executeASynExecuteLuaRequest() {
        if (asynExecuteLuaList != null || asynExecuteLuaList.size() > 0) {
            List<Observable<Boolean>> synTaskList = new ArrayList<Observable<Boolean>>();
            for (int index = 0; index < asynExecuteLuaList.size(); index++) {
                if (asynExecuteLuaList.get(index) != null
                        && BL_StringUtil.isValidString(asynExecuteLuaList.get(index).getLuaName())
                        && BL_StringUtil.isValidString(asynExecuteLuaList.get(index).getLuaContent())) {
                    synTaskList.add(Observable.just(asynExecuteLuaList.get(index))
                            .subscribeOn(Schedulers.newThread())
                            .flatMap(new Function<AL_LuaPojo, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(@NonNull AL_LuaPojo luaLibPojo) throws Exception {
                                    // A new LuaState per script keeps one script's globals from
                                    // being visible to another; it is closed before this task
                                    // returns.
                                    LuaState lua = LuaStateFactory.newLuaState();
                                    lua.openLibs();
                                    // Running the chunk defines its functions, and getGlobal then
                                    // pushes the one named luaName so that it sits below the
                                    // arguments pushed next.
                                    lua.LdoString(luaLibPojo.getLuaContent());
                                    lua.getGlobal(luaLibPojo.getLuaName());
                                    if (luaTableMap == null || luaTableMap.size() <= 0) {

                                    } else {
                                        // Builds the table on the stack: each
                                        // pushString/pushJavaObject pair sits above the table, and
                                        // setTable(-3) stores it into the table at index -3 and
                                        // pops both values; keys that fail isValidString are
                                        // skipped.
                                        lua.newTable();
                                        for (String key : luaTableMap.keySet()) {
                                            if (!BL_StringUtil.isValidString(key)) {
                                                continue;
                                            }
                                            lua.pushString(key);
                                            lua.pushJavaObject(luaTableMap.get(key));
                                            lua.setTable(-3);
                                        }
                                        // setGlobal pops the table into the global "table",
                                        // leaving the function on top again for the arguments.
                                        lua.setGlobal("table");
                                    }
                                    if (luaParamsList == null || luaParamsList.size() <= 0) {

                                    } else {
                                        // Strings, Integers and Booleans become native Lua values;
                                        // anything else, null included, is pushed as a Java
                                        // object, so every list element counts as one argument.
                                        for (int index = 0; index < luaParamsList.size(); index++) {
                                            Object object = luaParamsList.get(index);
                                            if (object != null && object instanceof String) {
                                                lua.pushString((String) object);
                                            } else if (object != null && object instanceof Integer) {
                                                lua.pushInteger((Integer) object);
                                            } else if (object != null && object instanceof Boolean) {
                                                lua.pushBoolean((Boolean) object);
                                            } else {
                                                lua.pushJavaObject(object);
                                            }
                                        }
                                    }
                                    // With two parameters, pcall takes the function and its 2
                                    // arguments from the stack and leaves 1 result; if the call
                                    // fails, the error message is left there instead, so it falls
                                    // through to the onError branch.
                                    int nArgs = luaParamsList.size();
                                    lua.pcall(nArgs, 1, 0);
                                    String response = lua.toString(-1);
                                    if (BL_StringUtil.toValidString(response).equals("success")) {
                                        // Locked because async tasks on several threads may remove
                                        // entries at the same time; onNext fires only for the
                                        // removal that empties the map, e.g. required A and B: A
                                        // succeeds (1 left, no call), B succeeds (0 left, onNext).
                                        synchronized (mustLuaMap) {
                                            if (mustLuaMap.containsKey(getLuaUniqueCode(luaLibPojo))) {
                                                mustLuaMap.remove(getLuaUniqueCode(luaLibPojo));
                                                if (mustLuaMap.size() <= 0) {
                                                    if (mCallBack != null) {
                                                        mCallBack.onNext();
                                                    }
                                                }
                                            }
                                        }
                                    } else if (BL_StringUtil.toValidString(response).equals("errorComplete")) {
                                        // onComplete and onError fire only while required scripts
                                        // are still pending, for the result of any script,
                                        // required or not; after all required scripts have
                                        // succeeded, other results are ignored.
                                        if (mustLuaMap.size() > 0) {
                                            if (mCallBack != null) {
                                                mCallBack.onComplete();
                                            }
                                        }
                                    } else {
                                        if (mustLuaMap.size() > 0) {
                                            if (mCallBack != null) {
                                                mCallBack.onError();
                                            }
                                        }
                                    }
                                    lua.close();
                                    return Observable.just(true);
                                }
                            }));
                }
            }
            // Values are ignored; an exception thrown inside any task's apply reaches the error
            // consumer, which reports onError if required scripts remain.
            Observable.merge(synTaskList).subscribeOn(Schedulers.newThread())
                    .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(@NonNull Boolean o) throws Exception {
                            return Observable.just(o);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean integer) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mustLuaMap.size() > 0 && mCallBack != null) {
                                mCallBack.onError();
                            }
                        }
                    });
        }
    }

    /**
     * Does the same per-script work as the async path, but subscribes on the Android main thread
     * and runs the scripts in list order.
     */
    private void executeSynExecuteLuaRequest() {
        if (synExecuteLuaList != null || synExecuteLuaList.size() > 0) {
            List<Observable<Boolean>> synTaskList = new ArrayList<Observable<Boolean>>();
            for (int index = 0; index < synExecuteLuaList.size(); index++) {
                if (synExecuteLuaList.get(index) != null
                        && BL_StringUtil.isValidString(synExecuteLuaList.get(index).getLuaName())
                        && BL_StringUtil.isValidString(synExecuteLuaList.get(index).getLuaContent())) {
                    synTaskList.add(Observable.just(synExecuteLuaList.get(index))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<AL_LuaPojo, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(@NonNull AL_LuaPojo luaLibPojo) throws Exception {
                                    LuaState lua = LuaStateFactory.newLuaState();
                                    lua.openLibs();
                                    lua.LdoString(luaLibPojo.getLuaContent());
                                    lua.getGlobal(luaLibPojo.getLuaName());
                                    if (luaTableMap == null || luaTableMap.size() <= 0) {

                                    } else {
                                        lua.newTable();
                                        for (String key : luaTableMap.keySet()) {
                                            if (!BL_StringUtil.isValidString(key)) {
                                                continue;
                                            }
                                            lua.pushString(key);
                                            lua.pushJavaObject(luaTableMap.get(key));
                                            lua.setTable(-3);
                                        }
                                        lua.setGlobal("table");
                                    }
                                    if (luaParamsList == null || luaParamsList.size() <= 0) {

                                    } else {
                                        for (int index = 0; index < luaParamsList.size(); index++) {
                                            Object object = luaParamsList.get(index);
                                            if (object != null && object instanceof String) {
                                                lua.pushString((String) object);
                                            } else if (object != null && object instanceof Integer) {
                                                lua.pushInteger((Integer) object);
                                            } else if (object != null && object instanceof Boolean) {
                                                lua.pushBoolean((Boolean) object);
                                            } else {
                                                lua.pushJavaObject(object);
                                            }
                                        }
                                    }
                                    int nArgs = luaParamsList.size();
                                    lua.pcall(nArgs, 1, 0);
                                    String response = lua.toString(-1);
                                    if (BL_StringUtil.toValidString(response).equals("success")) {
                                        synchronized (mustLuaMap) {
                                            if (mustLuaMap.containsKey(getLuaUniqueCode(luaLibPojo))) {
                                                mustLuaMap.remove(getLuaUniqueCode(luaLibPojo));
                                                if (mustLuaMap.size() <= 0) {
                                                    if (mCallBack != null) {
                                                        mCallBack.onNext();
                                                    }
                                                }
                                            }
                                        }
                                    } else if (BL_StringUtil.toValidString(response).equals("errorComplete")) {
                                        if (mustLuaMap.size() > 0) {
                                            if (mCallBack != null) {
                                                mCallBack.onComplete();
                                            }
                                        }
                                    } else {
                                        if (mustLuaMap.size() > 0) {
                                            if (mCallBack != null) {
                                                mCallBack.onError();
                                            }
                                        }
                                    }
                                    lua.close();
                                    return Observable.just(true);
                                }
                            }));
                }
            }
            // concatDelayError subscribes to each task only after the previous one completes, and
            // holds any error until all have run, so one failing script does not stop the rest.
            Observable.concatDelayError(synTaskList).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(@NonNull Boolean o) throws Exception {
                            return Observable.just(o);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean integer) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mustLuaMap.size() > 0 && mCallBack != null) {
                                mCallBack.onError();
                            }
                        }
                    });
        }
    }

    /**
     * Joins scene, bind scene and id with no separator, e.g. scene "A", bind scene "B", id 7 gives
     * "AB7"; init and the result handlers must build the key the same way so that removals match.
     */
    private String getLuaUniqueCode(AL_LuaPojo luaPojo) {
        String retkey = "";
        retkey += BL_StringUtil.toValidString(luaPojo.getScene());
        retkey += BL_StringUtil.toValidString(luaPojo.getBindScene());
        retkey += luaPojo.getId() == null ? "" : "" + luaPojo.getId();
        return retkey;
    }

    /**
     * With no scripts at all, fires onNext and onComplete and returns; with scripts but none
     * required, fires onNext first, because no "success" result could ever empty mustLuaMap. Async
     * scripts are started before sync ones.
     */
    public void execute() {
        if (synExecuteLuaList.size() <= 0 && asynExecuteLuaList.size() <= 0) {
            if (mCallBack != null) {
                mCallBack.onNext();
                mCallBack.onComplete();
            }
            return;
        } else if (mustLuaMap.size() <= 0) {
            if (mCallBack != null) {
                mCallBack.onNext();
            }
        }
        executeASynExecuteLuaRequest();
        executeSynExecuteLuaRequest();
    }

    /**
     * Resets first, so state from an earlier run never mixes in. It then copies the parameters and
     * table entries, takes the callback, and loads the matching scripts. It returns this so that
     * execute can be chained.
     */
    public AL_LuaScriptManager init(String scene, String bindScene, String executePoint, Map<String, Object> tableMap, List<Object> paramsList, LaLuaScriptCallBack callBack) {
        reset();
        this.scene = scene;
        this.bindScene = bindScene;
        this.executePoint = executePoint;
        if (paramsList != null) {
            luaParamsList.addAll(paramsList);
        }
        if (luaTableMap != null && tableMap != null) {
            luaTableMap.putAll(tableMap);
        }
        if (callBack != null) {
            mCallBack = callBack;
        }
        List<AL_LuaPojo> dataList = AL_LuaUtil.getInstance().getLuaListByExecutePoint(this.scene, this.bindScene, this.executePoint);
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                AL_LuaPojo luaPojo = dataList.get(i);
                // Scripts need a non-negative id, a name and content; others are dropped silently
                // and never reach mustLuaMap, so they cannot block onNext.
                if (luaPojo != null && luaPojo.getId() != null && luaPojo.getId() >= 0
                        && BL_StringUtil.isValidString(luaPojo.getLuaName())
                        && BL_StringUtil.isValidString(luaPojo.getLuaContent())) {
                    // Decodes the content in place on the loaded object, so the lists hold
                    // runnable source instead of base64.
                    luaPojo.setLuaContent(BL_FormatUtil.base64Decode(luaPojo.getLuaContent()));
                    if (luaPojo.getIsMust() != null && luaPojo.getIsMust() == 1) {
                        // Being required is independent of sync or async; a required script is
                        // also added to one of the two lists below.
                        mustLuaMap.put(getLuaUniqueCode(luaPojo), luaPojo);
                    }
                    if (luaPojo.getIsAsy() != null && luaPojo.getIsAsy() == 1) {
                        asynExecuteLuaList.add(luaPojo);
                    } else {
                        synExecuteLuaList.add(luaPojo);
                    }
                }
            }
        }
        return this;
    }

    /**
     * Empties the lists and maps in place rather than replacing them, and drops the callback.
     */
    public void reset() {
        scene = "";
        bindScene = "";
        executePoint = "";
        asynExecuteLuaList.clear();
        synExecuteLuaList.clear();
        mustLuaMap.clear();
        luaTableMap.clear();
        luaParamsList.clear();
        mCallBack = null;
    }

}
