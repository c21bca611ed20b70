/*
 * Decides which floating messages may be shown. It keeps the latest message list passed to
 * setNewData and a list of per-id delete records persisted through SPUtil under FLOAT_DELETE.
 * Every change recomputes floatMsgs through filter. A message with no record is shown; a message
 * with a record is shown only if the record is marked available (1) and the deletion was more than
 * three days ago.
 */
package com.pridatra.app.tools;

import android.app.Activity;
import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.pridatra.app.entity.FloatDelete;
import com.pridatra.app.entity.FloatMsg;
import com.pridatra.app.ui.activity.login.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FloatMsgManger {

    /**
     * Loaded once in the constructor. Each setter writes the whole list back to SPUtil before
     * filtering.
     */
    private List<FloatDelete> floatDeletes;

    private List<FloatMsg> allMsgs = new ArrayList<>();

    private List<FloatMsg> floatMsgs = new ArrayList<>();

    private static FloatMsgManger manger;

    public FloatMsgManger() {
        initData();
    }


    //过滤数据
    private void filter() {
        // Clears and refills the same list object, so a list previously returned by getAvailData
        // sees the new result. Example: a record with available 1 that was deleted five days ago
        // lets the message through, one deleted two days ago keeps it hidden, and a record with
        // available 0 hides it whatever the date.
        floatMsgs.clear();
        Map<Integer, FloatDelete> deleteMap = new ArrayMap<>();
        // If ids are duplicated, the later record wins.
        for (FloatDelete delete : floatDeletes) deleteMap.put(delete.getId(), delete);
        for (FloatMsg floatMsg : allMsgs) {
            //删除记录中包含此id
            if (deleteMap.containsKey(floatMsg.getId())) {
                FloatDelete delete = deleteMap.get(floatMsg.getId());
                // 此id处于可展示状态
                if (delete.getAvailable()==1) {
                    //删除时间超过三天
                    Date date = CommonUtil.stringToDate(delete.getDeleteTime(), "yyyy-MM-dd HH:mm:ss");
                    if (CommonUtil.distanceDay(new Date(),date)>3){
                        floatMsgs.add(floatMsg);
                    }
                }

            } else floatMsgs.add(floatMsg);
        }
    }


    public static FloatMsgManger getInstance() {
        if (manger == null) {
            manger = new FloatMsgManger();
        }
        return manger;
    }

    private void initData() {
        Type type = new TypeToken<ArrayList<FloatDelete>>() {
        }.getType();
        // This is null when nothing has been saved yet. It is replaced with an empty list so that
        // filter and the setters can iterate it.
        floatDeletes = SPUtil.getInstance().getEntites(SPUtil.FLOAT_DELETE, type);
        if (floatDeletes == null) floatDeletes = new ArrayList<>();
    }


    public static void onClickMsg(Activity activity, FloatMsg msg) {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.start(activity);
        } else {
            CommonUtil.appJump(activity, msg.getJumpType(), msg.getTitle(), msg.getH5Position(), msg.getInnerPosition());
        }
    }

    public List<FloatMsg> getAvailData() {
        return floatMsgs;
    }

    //设置是否不再展示全局的
    public void setAllAvailable(int available) {
        // Applies to every stored record at once; messages without a record are unaffected.
        for (FloatDelete delete : floatDeletes)
            delete.setAvailable(available);
        SPUtil.getInstance().setEntites(SPUtil.FLOAT_DELETE, floatDeletes);
        filter();
    }

    //设置删除时间
    public void setDeleteTime(int id) {
        // Marks the id as deleted now with available 0, which hides it until setAllAvailable(1)
        // re-enables the records. The date format written here must match the one parsed in
        // filter.
        FloatDelete floatDelete = null;
        //已存在
        for (FloatDelete delete : floatDeletes) {
            if (delete.getId() == id) floatDelete = delete;
        }
        if (floatDelete == null) {
            floatDelete = new FloatDelete();
            floatDelete.setId(id);
            floatDeletes.add(floatDelete);

        }
        floatDelete.setAvailable(0);
        floatDelete.setDeleteTime(CommonUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        SPUtil.getInstance().setEntites(SPUtil.FLOAT_DELETE, floatDeletes);
        filter();
    }


    //设置新数据
    public void setNewData(List<FloatMsg> msgs) {
        // The list is kept by reference and must be non-null, because filter iterates it.
        this.allMsgs = msgs;
        filter();
    }


}
