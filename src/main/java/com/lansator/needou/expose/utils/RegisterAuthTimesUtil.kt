/*
 * Counts registration-time identity checks in PreferenceStore and decides from those counts
 * whether the new or the old check flow should run. addTime must be called once per attempt; it
 * raises a lifetime total and a per-day counter, restarting the day counter and stamping the time
 * when the stored stamp is not on today's date. isGoNewAuth only reads the same three keys, so its
 * answer reflects every addTime call made before it.
 */
package com.lansator.needou.expose.utils

import app.base.common.log.AppLogger
import framework.storage.prefs.store.PreferenceStore

import com.lansator.needou.commonsdk.utils.DataTimeUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * 注册时的认证次数控制
 */
object RegisterAuthTimesUtil {

    private const val TAG = "RegisterAuthTimesUtil"
    /**
     * The three keys below are shared by addTime and isGoNewAuth; changing a value leaves counts
     * already saved under the old key unread.
     */
    var KEY_AUTHENTICATION_TIMES_REGISTER="key_authentication_times_register"//认证总次数
    /**
     * Holds the time of the first attempt of the stored day, not the latest, because addTime
     * writes it only when the day changes.
     */
    var KEY_LAST_AUTHENTICATION_REGISTER_TIME="key_last_authentication_register_time"//最后一次认证的时间
    var KEY_CURRENT_DAY_AUTHENTICATION_TIMES_REGISTER="key_current_day_authentication_times_register"//当前天的认证次数

    //规则： 同一天内认证 达到2次 走旧流程 否则走新流程
    //不同一天时认证总次数 >=4 走旧流程 否则走新流程

    /**
     * 更新认证次数和相关时间
     */
    fun addTime(){
        val authTimesAll = PreferenceStore.getInstance().getInt(KEY_AUTHENTICATION_TIMES_REGISTER, 0)
        PreferenceStore.getInstance().putInt(KEY_AUTHENTICATION_TIMES_REGISTER,authTimesAll+1)
        AppLogger.log(TAG,"认证的总次数$authTimesAll")
         val authLastTime= PreferenceStore.getInstance().getLong(KEY_LAST_AUTHENTICATION_REGISTER_TIME,0L)
         // With no stored stamp the comparison is made against 0L, the epoch instant.
         val sameDay  = DataTimeUtils.isSameDay(System.currentTimeMillis(),authLastTime, TimeZone.getDefault())
         if (sameDay){
             val currentDayTime= PreferenceStore.getInstance().getInt(KEY_CURRENT_DAY_AUTHENTICATION_TIMES_REGISTER,0)
             PreferenceStore.getInstance().putInt(KEY_CURRENT_DAY_AUTHENTICATION_TIMES_REGISTER,currentDayTime+1)
             AppLogger.log(TAG,"同一天 当天认证的总次数:$currentDayTime"+"1")
         }else{
            // New day: stamp now and restart the day counter at 1 for this attempt; the lifetime
            // total above is never reset here.
            PreferenceStore.getInstance().putLong(KEY_LAST_AUTHENTICATION_REGISTER_TIME,System.currentTimeMillis())
             PreferenceStore.getInstance().putInt(KEY_CURRENT_DAY_AUTHENTICATION_TIMES_REGISTER,1)
             AppLogger.log(TAG,"不同一天  " +"认证的总次数:1")
        }
    }

    /**
     * 是否走新的认证流程
     */
    fun isGoNewAuth():Boolean{
        val authTimesAll = PreferenceStore.getInstance().getInt(KEY_AUTHENTICATION_TIMES_REGISTER, 0)
        AppLogger.log(TAG,"当天认证的总次数:$authTimesAll")
        val authLastTime= PreferenceStore.getInstance().getLong(KEY_LAST_AUTHENTICATION_REGISTER_TIME,0L)
        AppLogger.log("当天时间:${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(authLastTime))}")
        // Same day test as in addTime, so both methods agree on which day the day counter belongs
        // to.
        val sameDay  = DataTimeUtils.isSameDay(System.currentTimeMillis(),PreferenceStore.getInstance().getLong(KEY_LAST_AUTHENTICATION_REGISTER_TIME,0L), TimeZone.getDefault())
        return  if (sameDay){
            val currentDayTime= PreferenceStore.getInstance().getInt(KEY_CURRENT_DAY_AUTHENTICATION_TIMES_REGISTER,0)
            // Example: two attempts today leave the day counter at 2, so the old flow is chosen;
            // after one attempt it is 1 and the new flow is kept.
            if (currentDayTime>=2){
                AppLogger.log(TAG,"同一天 走旧的认证流程")
                 false
            }else{
                AppLogger.log(TAG,"同一天  走新的认证流程")
                true
            }
        }else{
           // On a later day the day counter is ignored and only the lifetime total counts: 2
           // attempts one day and 1 another give 3, still the new flow. Since addTime only raises
           // the total, once it reaches 4 this branch stays false on later days.
           if( authTimesAll>=4){
               AppLogger.log(TAG,"不同一天 走旧的认证流程")
                      false
           }else{
               AppLogger.log(TAG,"不同一天 走新的认证流程")
                   true
           }

        }
    }
}
