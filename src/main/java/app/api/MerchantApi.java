/*
 * Declares the merchant server's HTTP calls for Retrofit. Each method sends the entries of its map
 * as form-encoded fields in a POST to an action path. Retrofit resolves that path against the base
 * URL of the instance that creates the interface. Each method returns an Observable whose item is
 * a BaseBean wrapping the payload type for that call, and through Retrofit's RxJava adapter
 * nothing is sent until a caller subscribes. Several calls share a result type: both QR-code calls
 * use QRCodeBean, both detail queries use OrderDetailBean, and refund, logout and the last three
 * calls use InnerBaseBean.
 */
package app.api;

import com.sp.android_common.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;
import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;
import my.gov.norlenix.spaymerchant.bean.LinkBean;
import my.gov.norlenix.spaymerchant.bean.LoginBean;
import my.gov.norlenix.spaymerchant.bean.NeedKeyBradBean;
import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;
import my.gov.norlenix.spaymerchant.bean.QRCodeBean;
import my.gov.norlenix.spaymerchant.bean.QueryDateBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;
import my.gov.norlenix.spaymerchant.bean.UpDataBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MerchantApi {

    //登录
    @FormUrlEncoded
    @POST("SystemAction.login.do?")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> map);

    //查询byTime
    @FormUrlEncoded
    @POST("TransactionQueryAction.queryStatisticsByTime.do?")
    Observable<BaseBean<QueryDateBean>> queryStatisticsByTime(@FieldMap Map<String, String> map);

    //查询recent
    @FormUrlEncoded
    @POST("TransactionQueryAction.queryRecentRecords.do?")
    Observable<BaseBean<RecordsBean>> queryRecentRecords(@FieldMap Map<String, String> map);

    //查询版本信息
    @FormUrlEncoded
    @POST("SystemAction.getClientVersionInfo.do?")
    Observable<BaseBean<UpDataBean>> getClientVersionInfo(@FieldMap Map<String, String> map);

    //查询收款二维码
    @FormUrlEncoded
    @POST("SystemAction.queryQRcode.do?")
    Observable<BaseBean<QRCodeBean>> queryQrCode(@FieldMap Map<String, String> map);

    //收款申请二维码
    @FormUrlEncoded
    @POST("ScanCodePaymentAction.createOrder.do?")
    Observable<BaseBean<QRCodeBean>> createOrder(@FieldMap Map<String, String> map);

    //生成缴费链接
    @FormUrlEncoded
    @POST("PayLinkGenAction.qrGenLinkStr.do?")
    Observable<BaseBean<LinkBean>> genPaymentLink(@FieldMap Map<String, String> map);

    //是否需要键入密码
    @FormUrlEncoded
    @POST("RefundAction.refundAuthorizationFlag.do?")
    Observable<BaseBean<NeedKeyBradBean>> refundAuthorizationFlag(@FieldMap Map<String, String> map);

    //查询历史订单列表
    @FormUrlEncoded
    @POST("MerHistoryQueryAction.queryHistoryOrderList.do?")
    Observable<BaseBean<HistoryListBean>> queryOrderList(@FieldMap Map<String, String> map);

    //查询付款订单详情
    @FormUrlEncoded
    @POST("MerHistoryQueryAction.queryHistoryPaymentDetail.do?")
    Observable<BaseBean<OrderDetailBean>> queryPaymentDetail(@FieldMap Map<String, String> map);

    //查询退款订单详情
    @FormUrlEncoded
    @POST("MerHistoryQueryAction.queryHistoryRefundDetail.do?")
    Observable<BaseBean<OrderDetailBean>> queryRefundDetail(@FieldMap Map<String, String> map);

    //发起退款
    @FormUrlEncoded
    @POST("RefundAction.refund.do?")
    Observable<BaseBean<InnerBaseBean>> refund(@FieldMap Map<String, String> map);

    //登出
    @FormUrlEncoded
    @POST("SystemAction.logout.do?")
    Observable<BaseBean<InnerBaseBean>> logout(@FieldMap Map<String, String> map);

    /**
     * Retrofit throws an exception while building the request if the field map holds a null key or
     * value, so callers must fill every entry they pass here or to any other method.
     */
    @FormUrlEncoded
    @POST("SystemAction.forgotPwd.do?")
    Observable<BaseBean<InnerBaseBean>> forgotPassword(@FieldMap Map<String, String> map);

    /**
     * The path names a PDF, but the reply is parsed as InnerBaseBean, the same type as the plain
     * status calls around it.
     */
    @FormUrlEncoded
    @POST("SystemAction.getPdf.do?")
    Observable<BaseBean<InnerBaseBean>> getPdf(@FieldMap Map<String, String> map);

    /**
     * Shares the form encoding and InnerBaseBean result of forgotPassword; the fields sent are set
     * only by the caller's map.
     */
    @FormUrlEncoded
    @POST("SystemAction.resetPwd.do?")
    Observable<BaseBean<InnerBaseBean>> resetPassword(@FieldMap Map<String, String> map);

}
