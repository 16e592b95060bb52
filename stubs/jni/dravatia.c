/*
 * Stand-in for the app's missing native library libdravatia.so, behind
 * com.dravatia.mobile.jni.UrlJni (which stays native and unchanged).
 * It recovers nothing of the original: every URL getter returns the route of
 * the stand-in server in stubs/server, made from the getter's name by ROUTE
 * (getCityListUrl -> "/CityList"), and the three keys are the stand-in's own.
 */
#include <jni.h>

#define ROUTE(name)                                                            \
    JNIEXPORT jstring JNICALL Java_com_dravatia_mobile_jni_UrlJni_get##name##Url( \
        JNIEnv *env, jclass cls) {                                             \
        return (*env)->NewStringUTF(env, "/" #name);                           \
    }

#define VALUE(getter, value)                                                   \
    JNIEXPORT jstring JNICALL Java_com_dravatia_mobile_jni_UrlJni_##getter(    \
        JNIEnv *env, jclass cls) {                                             \
        return (*env)->NewStringUTF(env, value);                               \
    }

/* the stand-in server's own values: DES key of 8 ASCII characters, app id, signing secret */
VALUE(getEncryptKey, "Dv8kQ2pZ")
VALUE(getAppid, "100008")
VALUE(getSecret, "stand-in-signing-secret")
VALUE(getAlipayNotifyURL, "http://appv2.example/AlipayNotify")

ROUTE(PasswordModify)
ROUTE(CityList)
ROUTE(UserDefaulstAddress)
ROUTE(Address)
ROUTE(PasswordReset)
ROUTE(AddressCheckDispatch)
ROUTE(Register)
ROUTE(Voucher)
ROUTE(StoreInfo)
ROUTE(Login)
ROUTE(Dish)
ROUTE(PostFeedbackInfo)
ROUTE(VoucherCheck)
ROUTE(StoreEvalution)
ROUTE(RefundOrder)
ROUTE(ServerTime)
ROUTE(IdentifyCode)
ROUTE(UploadOrder)
ROUTE(HotTheme)
ROUTE(PhoneRegistCheck)
ROUTE(ThemeActivityById)
ROUTE(StoreSearch)
ROUTE(MessageInfo)
ROUTE(ModifyUserInfo)
ROUTE(Index)
ROUTE(UpdatePayWay)
ROUTE(ThemeActivityByUser)
ROUTE(PostThemeActivity)
ROUTE(PackageDishes)
ROUTE(APPActivityDetail)
ROUTE(TransmitDate)
ROUTE(ParticipantsByThemeAvtivityId)
ROUTE(OrderBaseInfo)
ROUTE(UpdateParticipantsPoint)
ROUTE(OnlinePreferential)
ROUTE(JudgeOrder)
ROUTE(Orders)
ROUTE(OrderStatus)
