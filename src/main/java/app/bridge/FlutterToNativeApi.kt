/*
 * Declares the native operations Flutter can call and wires each one to its own
 * BasicMessageChannel. setUp builds every channel name from a fixed prefix plus the method name,
 * and all channels share one StandardMessageCodec. An incoming message is a positional argument
 * list: it is cast to the parameter types and passed to the api. The reply list holds the return
 * value, or null for Unit methods, or, when the call throws, whatever ErrorWrapper.wrap returns.
 * Passing null for api clears all ten handlers, so setUp must be called again with an instance
 * before Flutter calls can be served.
 */
package app.bridge

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import org.json.JSONException

/** 用于Flutter主动调用Native  */
interface FlutterToNativeApi {
  /** 切换环境  */
  fun changeEnvironment(environment: String)
  /** 登录微信  */
  fun loginWechat()
  /**
   * This is the only method whose result is sent back to Flutter; every other handler replies with
   * a single null element.
   */
  fun getHiddenWechat(): Boolean
  /** 关闭页面  */
  fun finishNativePage()
  /** 导航页面,第二参数为导航的对应页面的参数,第一个参数为页面的映射名  */
  @Throws(JSONException::class)
  fun toNavController(page: String, params: String?)
  /** 用于记录页面的路由跳转  */
  fun pushPageName(pageName: String)
  /** 调起验证码  */
  fun captchaDialog(message: String, duration: Long)
  /** 在主页面为true，并非主页面为false  */
  fun inMainPage(isMainPage: Boolean)
  /** 跳转到native用户信息页面  */
  fun toNavUserInfo(userInfo: String)
  /**
   * Unlike toNavUserInfo, the argument is nullable, and its handler casts it to String? so a null
   * sent from Flutter arrives here unchanged.
   */
  fun toNavLoginInfo(loginInfo: String?)



  /**
   * The codec is created lazily on first use and the same instance is passed to every channel
   * below.
   */
  companion object {
    /** The codec used by FlutterToNativeApi.  */
    val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    /** Sets up an instance of `FlutterToNativeApi` to handle messages through the `binaryMessenger`.  */
    @Suppress("UNCHECKED_CAST")
    fun setUp(binaryMessenger: BinaryMessenger, api: FlutterToNativeApi?) {
      run {
        // The Dart side must send on this exact string, the prefix plus the method name; a message
        // on any other name never reaches this handler.
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.captchaDialog", codec)
        // A null api unregisters the handler instead of leaving one bound to an earlier instance.
        if (api != null) {
          // Registered once per setUp call; the lambda runs for each message Flutter sends on this
          // channel.
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            // Arguments arrive by position: index 0 is the message text and index 1 the duration.
            val messageArg = args[0] as String
            // The standard codec decodes integers that fit in 32 bits as Int and larger ones as
            // Long, so both are accepted and widened; for example, 60 arrives as Int and becomes
            // 60L.
            val durationArg = if (args[1] is Int) (args[1] as Int).toLong() else args[1] as Long
            // Holds either the one-element success list or the error list built by
            // ErrorWrapper.wrap.
            var wrapped: List<Any?>
            try {
              api.captchaDialog(messageArg, durationArg)
              // A Unit method still answers with a single null element so the Dart caller can tell
              // the call succeeded.
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              // Catching Throwable rather than Exception is what lets a BridgeException, which
              // extends Throwable directly, reach Flutter as an error reply instead of escaping
              // the handler.
              wrapped = ErrorWrapper.wrap(exception)
            }
            // The reply is sent as soon as the api method returns, so any work the api starts
            // asynchronously is not awaited.
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.toNavUserInfo", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            val userInfoArg = args[0] as String
            var wrapped: List<Any?>
            try {
              api.toNavUserInfo(userInfoArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.toNavLoginInfo", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            // args[0] may be null here; the String? cast passes that null through to
            // toNavLoginInfo.
            val loginInfoArg = args[0] as String?
            var wrapped: List<Any?>
            try {
              api.toNavLoginInfo(loginInfoArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.toNavController", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            val pageArg = args[0] as String
            // The page name is required, while params may be null and is passed unchanged; a
            // JSONException thrown by toNavController is caught below and returned as an error
            // reply.
            val paramsArg = args[1] as String?
            var wrapped: List<Any?>
            try {
              api.toNavController(pageArg, paramsArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.changeEnvironment", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            // The value read as urlArg is passed as the environment parameter of
            // changeEnvironment.
            val urlArg = args[0] as String
            var wrapped: List<Any?>
            try {
              api.changeEnvironment(urlArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.loginWechat", codec)
        if (api != null) {
          // loginWechat takes no arguments, so the incoming message is ignored.
          channel.setMessageHandler { _: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            var wrapped: List<Any?>
            try {
              api.loginWechat()
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.getHiddenWechat", codec)
        if (api != null) {
          channel.setMessageHandler { _: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            var wrapped: List<Any?>
            try {
              // The Boolean result becomes the single element of the success reply.
              wrapped = listOf<Any?>(api.getHiddenWechat())
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.finishNativePage", codec)
        if (api != null) {
          channel.setMessageHandler { _: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            var wrapped: List<Any?>
            try {
              api.finishNativePage()
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.pushPageName", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            // The page name is forwarded unchanged to pushPageName.
            val flutterPageArg = args[0] as String
            var wrapped: List<Any?>
            try {
              api.pushPageName(flutterPageArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.inMainPage", codec)
        if (api != null) {
          channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
            val args = message as List<Any>
            val isMainPageArg = args[0] as Boolean
            var wrapped: List<Any?>
            try {
              api.inMainPage(isMainPageArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = ErrorWrapper.wrap(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // As in every other block, a null api clears this handler, so after setUp with null no
          // channel in this interface answers.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
