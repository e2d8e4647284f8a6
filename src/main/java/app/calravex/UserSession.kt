/*
 * Keeps the signed-in user in one process-wide object, with a memory cache backed by a JSON string
 * in the preference store. Reads go through getCurrentUser, which fills the cache from storage on
 * first use; the token, id, login-type and isLoggedIn accessors all build on it. login and logout
 * write the cache, the stored JSON and the Compose loginState together, then post an
 * EventUserStateChange on the event bus. The loginState field is declared after currentUser, so it
 * is initialised after currentUser is set to null, and its starting value comes from reading
 * storage. navigateAfterLogout and showMessage add screen changes, a Flutter notification and a
 * blocking message dialog on top of logout.
 */
package app.calravex

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.bridge.FlutterEngineHolder
import app.bridge.NativeToFlutterApi
import app.common2.ActivityStack
import app.common2.AppContextHolder
import app.data.AppServices
import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.UserModel2
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.main.MainActivity
import com.google.gson.Gson
import floatlayout.FloatLayoutHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * 用户会话管理类
 * 负责用户登录、登出、Token 管理和用户信息维护
 * 
 * 主要功能：
 * - 用户登录状态管理
 * - Token 存储和获取
 * - 用户信息缓存
 * - 登录/登出流程处理
 */
object UserSession {

    // ==================== 常量定义 ====================
    
    /** 本地存储中保存用户信息的键名 */
    private const val KEY_USER_MODEL2 = "KEY_USER_MODEL2"
    
    // ==================== 状态管理 ====================
    
    /** Gson 实例，用于 JSON 序列化和反序列化（延迟初始化） */
    private val gson: Gson by lazy { Gson() }
    
    /** 当前用户信息（内存缓存） */
    private var currentUser: UserModel2? = null
    
    /** 登录状态（响应式，用于 UI 更新） */
    private val loginState = mutableStateOf(isLoggedIn())

    // ==================== 用户信息获取方法 ====================

    /**
     * 获取登录按钮文字
     * 根据当前用户的登录方式显示对应的按钮文字
     * 
     * @return 登录按钮文字
     */
    fun getLoginButtonText(context: Context): String =
        when (getLoginType()) {
            "EMAIL" -> context.getString(R.string.email_login)
            "SMS" -> context.getString(R.string.phone_login)
            "SOCIAL" -> context.getString(R.string.wechat_login)
            else -> context.getString(R.string.account_login)
        }

    /**
     * 获取当前用户信息（同步方法）
     * 
     * @return 用户信息模型，未登录时返回 null
     */
    fun getCurrentUser(): UserModel2? {
        // 优先从内存缓存获取
        if (currentUser == null) {
            // 从本地存储读取缓存的用户信息
            val userJson = AppServices.PreferenceStore.getString(KEY_USER_MODEL2)
            // A blank string is what logout writes, so it means signed out and leaves the cache
            // null; storage is then read again on the next call.
            if (!userJson.isBlank()) {
                // Gson throws on malformed JSON, so a corrupt stored value makes this accessor
                // throw rather than return null.
                currentUser = parseUser(userJson)
            }
        }
        // Once filled, the cache is returned without rereading storage until logout clears it;
        // login sets it directly.
        return currentUser
    }

    /**
     * 获取用户ID
     * 
     * @return 用户ID，未登录时返回空字符串
     */
    fun getUserId(): String = getXwUserId()

    /**
     * 获取 Access Token
     * 用于 API 请求的身份验证
     * 
     * @return 访问令牌，未登录时返回空字符串
     */
    fun getAccessToken(): String = getCurrentUser()?.accessToken ?: ""

    /**
     * 获取 Refresh Token
     * 用于刷新 Access Token
     * 
     * @return 刷新令牌，未登录时返回空字符串
     */
    fun getRefreshToken(): String = getCurrentUser()?.refreshToken ?: ""

    /**
     * 获取登录类型
     * 
     * @return 登录类型，未登录时返回 null
     */
    fun getLoginType(): String? {
        // The value is compared against "EMAIL", "SMS" and "SOCIAL" in getLoginButtonText; null
        // (no user) or any other value selects the generic account label.
        val user = getCurrentUser()
        // A user whose loginType is null gives the same result as no user.
        return user?.loginType
    }

    /**
     * 获取用户头像URL
     * 
     * @param avatarSerial 头像序列号
     * @return 头像完整URL，序列号为空时返回空字符串
     */
    fun getAvatarUrl(avatarSerial: String?): String {
        // Null and "" both give an empty URL, so callers can test for "" instead of null.
        if (avatarSerial.isNullOrEmpty()) {
            return ""
        }
        // For serial "abc" this yields microServerUrl followed by
        // /xinwei-backstage/admin-api/system/user/get-avatar/abc.
        return "${AppEnvManager.env.microServerUrl}/xinwei-backstage/admin-api/system/user/get-avatar/$avatarSerial"
    }

    /**
     * 获取Xinwei平台头像URL
     * 
     * @param ssoId SSO用户ID
     * @return Xinwei头像URL
     */
    fun getXinweiAvatarUrl(ssoId: String): String {
        // The id is not checked, so an empty ssoId gives a URL ending in "/thumbs/".
        return "${AppEnvManager.env.xinweiUrl}/avatar/thumbs/$ssoId"
    }

    // ==================== 用户状态管理方法 ====================

    /**
     * 检查用户是否已登录
     * 
     * @return true 表示已登录，false 表示未登录
     */
    fun isLoggedIn(): Boolean = getCurrentUser() != null
    
    /**
     * 获取登录状态（响应式）
     * 返回一个 State 对象，当登录状态改变时 UI 会自动更新
     * 
     * @return 登录状态的响应式封装
     */
    fun getLoginState(): MutableState<Boolean> = loginState

    // ==================== 用户操作方法 ====================

    /**
     * 用户登录
     * 保存用户信息到缓存和本地存储
     * 
     * @param userModel 用户信息模型
     */
    fun login(userModel: UserModel2) {
        // 将用户信息序列化为 JSON 并保存到本地存储
        AppServices.PreferenceStore.putString(KEY_USER_MODEL2, gson.toJson(userModel))
        // 更新内存缓存
        currentUser = userModel
        // 更新登录状态
        loginState.value = true
        // 发送用户状态变更事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(
                AppEvent.EventUserStateChange::class.java.name,
                AppEvent.EventUserStateChange(true),
                0L
            )
        
        // 注册 JPush 推送服务
        AppContextHolder.launch(Dispatchers.IO) {
            // With no ssoId, the IO coroutine still starts but registers nothing.
            userModel.ssoId?.let { ssoId ->
                PushRepository.registerJPush(ssoId)
            }
        }
    }

    /**
     * 用户登出（不跳转页面）
     * 清除所有用户信息和状态
     */
    fun logout() {
        // The heartbeat is stopped before the user is cleared.
        ClassHeartbeat.stopHeartbeat()
        // 清除内存缓存
        currentUser = null
        // 清除本地存储中的用户信息
        AppServices.PreferenceStore.putString(KEY_USER_MODEL2, "")
        // 更新登录状态
        loginState.value = false
        // 清除推送相关缓存
        PushRepository.clearCachedPushModel()
        // 发送登出事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(
                AppEvent.EventUserStateChange::class.java.name,
                AppEvent.EventUserStateChange(false),
                0L
            )
        // 隐藏悬浮窗
        FloatLayoutHelper.hideFloatLayout()
    }

    /**
     * 用户登出并跳转到主页
     * 
     * @param shouldUpperMask 当前未使用（默认为 true）
     */
    fun navigateAfterLogout(shouldUpperMask: Boolean = true) {
        // Runs on Main because it starts an activity and writes Compose state through logout.
        App.appScope.launch(Dispatchers.Main) {
            // 有当前页面时登出并跳转到主页面
            ActivityStack.currentActivity?.let { activity ->
                val intent = Intent(activity, MainActivity::class.java)
                // The Intent is built before logout, and logout runs only when an activity is
                // current. With none, this coroutine still pops the route and notifies Flutter,
                // but the session is not cleared.
                logout()
                // MainActivity is launched from whatever activity is on top.
                activity.startActivity(intent)
            }
            // 延迟 100 毫秒
            delay(100)
            // 返回到 main 路由
            App.navController?.popBackStack("main", inclusive = false, saveState = false)

            // With no cached Flutter engine, the Dart side is not told about the logout.
            FlutterEngineHolder.engine?.let { engine ->
                val messengerApi = NativeToFlutterApi(engine.dartExecutor.binaryMessenger)
                // The completion callback is empty, so any reply from the Dart side is ignored.
                messengerApi.loginOut(false) {
                }
            }
            // 隐藏悬浮窗
            FloatLayoutHelper.hideFloatLayout()
        }
    }

    /**
     * 登出后显示消息对话框，确认后延迟跳转到登录页面
     * 
     * @param message 要显示的消息内容
     */
    fun showMessage(message: String) {
        // navigateAfterLogout only schedules its own coroutine and returns at once.
        App.appScope.launch {
            navigateAfterLogout(false)
            // This wait means currentActivity is read only after the logout navigation has had
            // time to start.
            delay(100)
            // The dialog appears only if some activity is current after the delay; otherwise the
            // message is dropped.
            ActivityStack.currentActivity?.let { activity ->
                // 取消之前的 Toast
                ToastUtils.cancel()
                
                // 创建并显示消息对话框
                YesOrNoDialog(activity).apply {
                    buttonsVisible = false  // 隐藏按钮
                    titleVisible = false    // 隐藏标题
                    this.message = message        // 设置消息内容
                    // Back press and outside taps are both disabled, so the dialog stays open
                    // until its confirm callback dismisses it.
                    setBackPressEnable(false)       // 不可取消
                    setOutSideDismiss(false)   // 点击外部不关闭
                    // 设置确认按钮回调
                    confirmCallback = {
                        dismiss()
                        ToastUtils.cancel()
                        // 延迟后跳转到登录页面
                        AppContextHolder.launch(Dispatchers.Main) {
                            // Dismiss and toast cancel run first; the login screen opens 100 ms
                            // later from the activity captured when the dialog was built.
                            delay(100)
                            startLoginActivityContent(activity)
                        }
                    }
                }.showPopupWindow()
            }
        }
    }

    // ==================== 内部辅助方法 ====================

    /**
     * 解析用户信息JSON字符串
     * 
     * @param userModelJson 用户信息的 JSON 字符串
     * @return 解析后的用户信息模型
     */
    fun parseUser(userModelJson: String): UserModel2 =
        gson.fromJson(userModelJson, UserModel2::class.java)

    /**
     * 获取学习信息中的 xwUserId，未登录时返回空字符串
     */
    fun getXwUserId(): String = getCurrentUser()?.learningInfo?.xwUserId ?: ""

    /**
     * 获取已保存的用户信息JSON字符串
     * 
     * @return 用户信息的 JSON 字符串，未登录时返回 null
     */
    fun getSavedUserJson(): String? {
        // Reads storage directly and ignores the memory cache, so it reflects what login and
        // logout last wrote.
        val userJson = AppServices.PreferenceStore.getString(KEY_USER_MODEL2)
        // The "" written by logout maps to null here.
        return if (!userJson.isBlank()) userJson else null
    }
}
