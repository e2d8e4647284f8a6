/*
 * Keeps one MQTT client per instance. Construction launches setupClient on an IO scope, which
 * builds the client, connect options and last-will message and then calls connect. A successful
 * connect starts the class heartbeat for the course instance and subscribes to the topic, while a
 * failure or a lost connection calls connect again. Each arriving payload is decoded to a string
 * and handed to the callback on the main thread. release silences the callback, shuts the client
 * down and cancels the scope.
 */
package app.calravex

import android.content.Context
import android.net.ConnectivityManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import timber.log.Timber
import app.time.StringUtils
import app.common2.AppContextHolder

class MqttManager constructor(
    private val topic: String,
    private val userName: String,
    private val passWord: String,
    private val host: String,
    private val courseInstanceId: String,
    callbak: (msg: String) -> Unit = {},
) : CoroutineScope {

    // Stays null until setupClient runs on the IO scope, so connect, which dereferences it with
    // !!, must not run before then.
    private var client: MqttAsyncClient? = null
    private var connectOptions: MqttConnectOptions? = null
    private var callback: ((msg: String) -> Unit)
    // SupervisorJob keeps one failing coroutine from cancelling the others, such as later message
    // dispatches.
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val TAG = "MQTTUtil"

    init {
        callback = callbak
    }

    // Passed to every connect call, so each successful connect restarts the heartbeat and
    // subscribes again.
    private val connectListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken) {
            Timber.tag(TAG).d("连接成功 ")
            ClassHeartbeat.startHeartbeat(courseInstanceId)
            try {
                // Subscribes at QoS 0 on each connect; the public subscribe method uses QoS 2
                // instead.
                client!!.subscribe(topic, 0)
            } catch (e: MqttException) {
                e.printStackTrace()
            }
        }

        override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
            exception.printStackTrace()
            Timber.tag(TAG).d("连接失败，重连")
            // Retries through connect, which returns without trying while offline, so this retry
            // chain stops when the network is gone.
            connect()
        }
    }

    private val mqttCallback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            //连接丢失后，一般在这里面进行重连
            Timber.tag(TAG).d("失去连接")
            connect()
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            // A null message becomes an empty string; Kotlin's String(ByteArray) decodes as UTF-8.
            val msg = String(message?.payload ?: byteArrayOf())
            Timber.tag(TAG).d(msg)
            // Paho calls this on its own thread; launching on the scope and switching to Main lets
            // the callback touch the UI, and nothing is delivered once release has cancelled the
            // scope.
            launch {
                withContext(Dispatchers.Main) {
                    callback.invoke(msg)
                }
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            //消息发送到达
            Timber.tag(TAG).d("deliveryComplete")
        }
    }

    // Must stay below the scope and listener declarations, because initializers run in declaration
    // order and setupClient reads mqttCallback and connectListener.
    init {
        launch {
            setupClient()
        }
    }

    fun connect() {
        // Skips when already connected or when no network is active, which also ends the retries
        // from the failure and lost-connection callbacks.
        if (client!!.isConnected || !isNetworkAvailable()) return
        try {
            client!!.connect(connectOptions, null, connectListener)
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    private fun setupClient() {
        var user = UserSession.getCurrentUser()
        var ssoId = (user?.ssoId ?: "123456")
        //   初始化链接信息的参数
        //   设置MQTT监听
        val clientId = StringUtils.hash(ssoId + System.currentTimeMillis())
        client = MqttAsyncClient(host, clientId, MemoryPersistence()).apply {
            setCallback(mqttCallback)
        }

        /* 初始化MqttConnectOptions的参数*/
        connectOptions = MqttConnectOptions()
        /*设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，设置为true表示每次连接到服务器都以新的身份连接*/
        connectOptions?.run {
            isCleanSession = false
            /*设置连接超时时间 单位为秒*/
            connectionTimeout = 10
            /*设置会话心跳时间，单位为秒*/
            keepAliveInterval = 10
            isAutomaticReconnect = true
            /*设置用户名*/
            setUserName(userName)
            /*设置密码*/
            setPassword(passWord.toCharArray())

        }
        var success = false

        // The will payload names this client id, so the server can tell which client dropped.
        val lastWill = "{\"uid\":\"" + clientId + "\"}"
        if (lastWill != "" || topic != "") {
            /*配置遗嘱，就是客户端非正常断连服务器后发的消息
            * 参数1：主题
            * 参数2：消息内容
            * 参数3：服务质量
            * 参数4：是否需要保留数据，true为保留
            * */
            try {
                // Published on the same topic at QoS 0, not retained, when the client disconnects
                // abnormally.
                connectOptions?.setWill(topic, lastWill.toByteArray(), 0, false)
                success = true
            } catch (ignored: Exception) {
                Timber.tag(TAG).e(ignored, "Exception Occured")
            }

        } else {
            success = true
        };

        // Connects only if the will was set without throwing.
        if (success) {
            connect()
        }
    }

    // Delegates to scope, so launch inside this class runs on the IO dispatcher under the
    // supervisor job.
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext;

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result means there is no active network.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            Timber.tag(TAG).i("MQTT当前网络名称：%s", networkInfo.typeName)
            return true
        } else {
            Timber.tag(TAG).i("MQTT 没有可用网络")
            return false
        }
    }

    fun release() {
        // Swapped first, so messages that arrive during shutdown reach no one.
        callback = {}
        try {
            // Connected: a normal disconnect, in the background. Connecting or offline: stopped at
            // once, without waiting on a server that may not answer.
            if (client?.isConnected == true) {
                client?.disconnect()
            } else {
                client?.disconnectForcibly(0, 0, false)
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
        try {
            // Kept in its own try, so the client is still closed when disconnect throws.
            client?.close()
        } catch (e: MqttException) {
            e.printStackTrace()
        }
        // Cancels the scope after the client is down, dropping any queued message dispatches.
        this.cancel()
    }

    @Throws(MqttException::class)
    fun subscribe(topic: String) {
        // Does nothing when the client has not been created yet, because of the safe call.
        client?.subscribe(topic, 2);
    }
}
