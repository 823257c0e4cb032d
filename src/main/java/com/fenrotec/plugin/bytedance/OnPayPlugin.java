/*
 * Reports a completed channel payment to analytics. When the manager calls it, it reads the
 * activity, order info, order id and price from the argument array. It then sends checkout and
 * purchase events through GameReportHelper and a payment amount through TurboAgent. Each report is
 * gated by the app's manifest meta-data.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.kwai.monitor.log.TurboAgent;
import com.fenrotec.QGConfig;
import com.fenrotec.entity.QGOrderInfo;
import com.fenrotec.plugin.IPlugin;

public class OnPayPlugin implements IPlugin {

    public Activity mActivity = null;
    Handler handelHandler ;
    @Override
    public void callPlugin(Object... args) {

        Log.d(Manager.TAG,"call tt OnPayPlugin");

        try {
            // Arguments are positional: index 0 is the activity, 2 the order info, 3 the order id
            // and 4 the price string.
            mActivity = (Activity) args[0];
            QGOrderInfo info = (QGOrderInfo) args[2];
            String orderid = (String) args[3];
            String price = (String) args[4];

            // GameReportHelper events are sent only when tt_appid is not "0" and
            // PluginUtiles.isLimit() is false. When info is null, the purchase falls back to the
            // order id as name and id, with a count of 1.
            if (!QGConfig.getMetaData(mActivity, "tt_appid").equals("0") && !PluginUtiles.isLimit() ){


                GameReportHelper.onEventCheckOut("", "", "", 0, true, "", "", true , 0);
                Log.d(Manager.TAG, "post pay  result");
                //货币种类用法请参照GameCurrencyType枚举类
                if(info != null){GameReportHelper.onEventPurchase(orderid, info.getOrderSubject(),info.getProductOrderId(),info.getCount(), "channel_pay", "¥", true,Double.valueOf(price).intValue() );}
            else{ GameReportHelper.onEventPurchase(orderid, orderid,orderid,1, "channel_pay", "¥", true, Double.valueOf(price).intValue());}

            }
            if (!QGConfig.getMetaData(mActivity, "ks_appId").equals("0")){
                // The price is truncated to whole units, so "6.99" reports 6.
                TurboAgent.onPay(Double.valueOf(price).intValue());
            }


        }
        catch (Exception e){
            // Any failure, such as a wrong argument type or an unparsable price, is logged and
            // swallowed.
            Log.d(Manager.TAG, "post pay  result ex");
            e.printStackTrace();
        }


    }

}
