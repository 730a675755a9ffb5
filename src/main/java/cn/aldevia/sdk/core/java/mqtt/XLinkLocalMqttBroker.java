/*
 * Routes MQTT-SN publish messages between the local clients of one gateway, and to in-process
 * listeners. Sessions live in XLinkLocalClientManager, keyed by the IP-info string of each
 * client's Address. This broker keeps three tables: topic to subscribed client addresses, filled
 * by doLocalSubscribe and doLocalUnsubscribe; topic to local PublishListeners; and a set of
 * connection listeners. Both publish paths copy a topic's address set under the routing lock, then
 * deliver to each session through publish(String, MqttPublish). start only stores the gateway;
 * stop notifies the listeners, empties every table and then disconnects the sessions.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.Filterable;
import cn.aldevia.sdk.common.data.TraversalAction;
import cn.aldevia.sdk.common.data.TraversalIteratorAction;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.DisconnectPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.paho.mqttsn.gateway.Gateway;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.utils.Address;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayAddress;

/**
 * FUNC　: 本地mqtt broker 路由消息接口
 */
public enum  XLinkLocalMqttBroker {


	/**
	 * The single enum constant makes a process-wide instance, and the constructor runs once when
	 * the class is initialised.
	 */
	INSTANCE;

	public static XLinkLocalMqttBroker getInstance(){
		return INSTANCE;
	}

	private static final String TAG = "XLinkLocalMqttBroker";

	/**
	 * Set by start and set back to null by stop; disconnectAllClient reads it to find which
	 * clients to keep.
	 */
	private Gateway mGateway;

	/**
	 * Maps a topic name to the address strings subscribed to it. Every access synchronizes on this
	 * map itself, and readers copy the value before using it outside the lock.
	 */
	private final Map<String, Collection<String>> mTopicMapClient;

	/**
	 * Maps a topic name to the local listeners that receive notifyRevcMsg calls; guarded by
	 * synchronizing on the map.
	 */
	private final Map<String, Set<PublishListener>> mTopicToBrokerListeners;

	/**
	 * Copy-on-write, so the loops in stop and resetClient can iterate it without a lock while
	 * listeners are added or removed.
	 */
	private final Set<ClientConnectionListener> mBrokerClientListeners;


	private XLinkLocalMqttBroker(){
		mTopicMapClient = new HashMap<>(64);
		mTopicToBrokerListeners = new HashMap<>();
		mBrokerClientListeners = new CopyOnWriteArraySet<>();
	}

	/**
	 * The address argument is not read; each call returns a new handler.
	 */
	public LocalMqttMsgHandler createHandler(Address address){
		return new LocalMqttMsgHandler();
	}

	public void start(Gateway gateway){
		this.mGateway = gateway;
		XLog.d(TAG,"start");
	}

	/**
	 * 先通知其他handler客户端断开连接
	 * 清除路由表。
	 */
	public void stop(){
		XLog.d(TAG, "stop");
		// Listeners hear about every stored session while the manager still holds them, before any
		// table is cleared.
		XLinkLocalClientManager.getInstance().traverseAllMap(new TraversalAction<String, ClientSession>() {
			@Override
			public boolean doAction(String key, ClientSession entry) {

				Iterator<ClientConnectionListener> iterator = mBrokerClientListeners.iterator();
				while (iterator.hasNext()) {
					ClientConnectionListener next = iterator.next();
					next.onClientDisconnected(entry);
				}
				return false;
			}
		});

		// The value collection is taken before the manager is cleared; the loop at the end
		// disconnects each non-null session in it only after all routing state has been reset.
		Collection<ClientSession> mconnectedClients = XLinkLocalClientManager.getInstance().getValues();
		XLinkLocalClientManager.getInstance().clear();
		mTopicMapClient.clear();
		mTopicToBrokerListeners.clear();
		mBrokerClientListeners.clear();
		mGateway = null;

		for (ClientSession clientSession : mconnectedClients) {
			if(clientSession != null){
				clientSession.disconnect();
			}
		}
	}

	/**
	 *  获取当前client 映射的topic
	 * @param mAddress
	 */
	public int getInitTopicId(String mAddress,int topicId){
		// Returns -1 when no session is stored for the address; otherwise it returns the session's
		// own mapping of topicId.
		int ret = -1;
		ClientSession session = XLinkLocalClientManager.getInstance().get(mAddress);
		if(session != null){
			ret = session.getTopicId(topicId);
		}
		return  ret;
	}

	public Map.Entry<Integer,Integer> subscribeDynamicTopics(String mAddress,int originId, Map<Integer, String> topicMap){
		// Null when the address has no session; otherwise the session chooses the entry from
		// originId and topicMap.
		Map.Entry<Integer, Integer> topicEntry = null;
		ClientSession session = XLinkLocalClientManager.getInstance().get(mAddress);
		if(session != null){
			topicEntry = session.findTopicEntry(originId, topicMap);
		}
		return  topicEntry;
	}

	/**
	 * 订阅预置的topic
	 * @param mAddress
	 * @param topicMap
	 */
	public void subscribePreTopics(String mAddress,Map<Integer,String> topicMap){
		ClientSession session = XLinkLocalClientManager.getInstance().get(mAddress);
		if(session != null){
			session.registerTopics(topicMap);
		}
	}

	/**
	 * 按topic id 取消预置topic
	 * @param clientAddress
	 * @param topicIds
	 */
	public void unsubscribePreTopicsByIds(Address clientAddress,Collection<Integer> topicIds){
		// Unlike its siblings, this takes an Address, and getConnectedClient converts it to the
		// IP-info key (null address gives null).
		ClientSession session = getConnectedClient(clientAddress);
		if(session != null){
			session.removeTopicIds(topicIds);
		}
	}

	/**
	 * 按topic 取消预置topic
	 * @param mAddress
	 * @param topics
	 */
	public void unsubscribePreTopicsByTopics(String mAddress,Collection<String> topics){
		ClientSession session = XLinkLocalClientManager.getInstance().get(mAddress);
		if(session != null){
			session.removeTopics(topics);
		}
	}


	/**
	 * 本地数据发送 publish 消息的转发
	 * 通知真正客户端publish消息
	 * @param address
	 * @param publish
	 */
	void publishBrokerTransmit(String address,MqttPublish publish){
		// Messages with a null address, publish or topic name are dropped silently.
		if(address == null || publish == null || publish.getTopicName() ==null){
			return;
		}

		//transmit publish for multicast to other clients
		String topic = publish.getTopicName();
		XLog.d(TAG,"publish broker transmit: "+topic +" exceptAddr "+address);
		Collection<String> clientAddresses;
		// The address set is copied under the lock so that delivery runs without holding it. For
		// example, with A, B and C subscribed and B sending, only A and C receive the message.
		synchronized (mTopicMapClient){
			clientAddresses = mTopicMapClient.get(topic);
			clientAddresses = clientAddresses == null ? null : new ArrayList<>(clientAddresses);
		}
		if(!CommonUtil.isEmpty(clientAddresses)){
			for(String addr : clientAddresses){
				//not to publish it to devices them self
				if(!StringUtil.equals(addr, address)){
					publish(addr, publish);
				}
			}
		}

	}

	/**
	 * 单独对某个client publish
	 * @param mAddress
	 * @param publish
	 * @return
	 */
	boolean publish(String mAddress, MqttPublish publish){
		// Returns the session's delivery result, or false when no session is stored under the
		// address.
		String topic = publish.getTopicName();
		ClientSession session = XLinkLocalClientManager.getInstance().get(mAddress);
		if(session != null){
			return session.deliverPublish(publish);
		}else{
            XLog.d(TAG, "public fail: can't find client for publish topic = " +topic+" to "+mAddress);
		}
		return false;
	}

	/**
	 * 重置 客户端连接
	 * @param address
	 */
	void resetClient(Address address){
		// The routing table is keyed by the same IP-info string, so this address is removed from
		// each topic the session reports as subscribed. Sets left empty stay in the map.
		String ipAddress = address.getIpAddressInfo();
		ClientSession session = this.getConnectedClient(address);
		if(session == null){
			XLog.d(TAG,"resetConnectedClient for null client : mAddress="+ address);
			return ;
		}

		Collection<String> topics = session.getSubscribedTopics();
		synchronized (mTopicMapClient){
			for(String topic : topics){
				if(topic != null){
					Collection<String> clientAddresses = mTopicMapClient.get(topic);
					//删除路由表
					if(clientAddresses != null){
						clientAddresses.remove(ipAddress);
					}
				}
			}
		}

		XLog.d(TAG,"---------------- unsubscribeTopics for client : " + address+"-------------------");
		// The session is reset and removed from the manager before listeners run, so they receive
		// a session that is no longer stored.
		session.resetSession();
		XLog.d(TAG,"---------------- unsubscribeTopics end --------------------");
		XLinkLocalClientManager.getInstance().removeByKey(ipAddress);

		//通知其他订阅者 deviced 断开连接
		for(ClientConnectionListener listener : mBrokerClientListeners){
			listener.onClientDisconnected(session);
		}
	}

	/**
	 * 接受到publish消息，通知其他订阅者
	 * @param publish
	 */
	void notifyRevcMsg(MqttPublish publish){
		// Listeners are called while the map lock is held, but over a copy of the set, so a
		// listener that subscribes or unsubscribes on the same thread does not disturb the loop.
		String topic = publish.getTopicName();
		if(topic != null){
			Collection<PublishListener> collection;
			synchronized (mTopicToBrokerListeners){
				collection = mTopicToBrokerListeners.get(topic);
				if(!CommonUtil.isEmpty(collection)){
					for(PublishListener listener : new ArrayList<>(collection)){
						listener.onRecvPublishMsg(publish.getMsgId(),publish.getTopicName(),publish.getPayload());
					}
				}
			}
		}
	}

	/**
	 * 通知真正的client连接/断开连接
	 * @param clientSession
	 * @param connect
	 */
	void notifyClientConnectedChanged(ClientSession clientSession,boolean connect){
		// Taking the set's own lock serializes notifications with addClientListener and
		// removeClientListener, which lock the same object.
		synchronized (mBrokerClientListeners){
			if(connect){
				for(ClientConnectionListener connectionListener : mBrokerClientListeners){
					connectionListener.onClientConnected(clientSession);
				}
			}else{
				for(ClientConnectionListener connectionListener : mBrokerClientListeners){
					connectionListener.onClientDisconnected(clientSession);
				}
			}
		}
	}

	/**
	 * 获取连接的client
	 * @param mAddress
	 * @return
	 */
	ClientSession getConnectedClient(Address mAddress){
		if(mAddress == null){
			return null;
		}
		String ipAddress = mAddress.getIpAddressInfo();
		return XLinkLocalClientManager.getInstance().get(ipAddress);
	}

	/**
	 *保存 ClientSession
	 * @param clientSession
	 */
	void saveConnectedClient(ClientSession clientSession){
		// A second CONNECT from the same IP replaces the stored session and is only logged. The
		// old session is not disconnected here.
		String ipAddress = clientSession.getAddress().getIpAddressInfo();
		ClientSession oldSession = XLinkLocalClientManager.getInstance().put(ipAddress,clientSession);
		if(oldSession != null){
			XLog.w(TAG, "duplicate CONNECT for save :address = " + ipAddress +", replace old client and send CONNACK back");
			XLog.w(TAG, "oldClientId = "+oldSession.getClientId()+", newClientId = "+clientSession.getClientId());
		}else{
			XLog.w(TAG, "client CONNECT :" + clientSession);
		}
	}


	/**
	 *  publish 对外接口
	 * @param topic
	 * @param payload
	 * @param qos
	 * @param retain
	 * @return
	 */
	public boolean publish(String topic,byte[] payload,int qos,boolean retain){
		// Returns true if at least one client accepted delivery. A null topic, or a topic with no
		// subscribers, returns false.
		boolean ret = false;
		if(topic == null){
			return ret;
		}
		Collection<String> clients;
		synchronized (mTopicMapClient){
			clients = mTopicMapClient.get(topic);
			clients = clients == null ? null : new ArrayList<>(clients);
		}
		if(!CommonUtil.isEmpty(clients)){
			MqttPublish publish = new MqttPublish();
			publish.setDup(false);
			publish.setTopicName(topic);
			publish.setQos(qos);
			// nextInt(65535) yields an id from 0 to 65534, and the same MqttPublish object is
			// handed to every subscriber.
			publish.setMsgId(new Random().nextInt(65535));
			publish.setRetain(retain);
			publish.setPayload(payload);
			for(String address : clients){
				ret |= publish(address, publish);
			}
		}else{
			XLog.e(TAG, "this topic not subscribed by any client and will not publish");
		}
		return ret;
	}

	/**
	 * 本地callback 订阅topic
	 * @param topics
	 * @param listener
	 */
	public void subscribeTopic(String[] topics,PublishListener listener){
		// topics itself must be non-null, and null entries are skipped. The per-topic HashSet
		// ignores a listener that is already registered.
		if(listener == null){
			return ;
		}
		XLog.d(TAG, "local subscribeTopic: "+ Arrays.toString(topics));
		for(String topic : topics){
			if(topic != null){
				Set<PublishListener> listeners;
				synchronized (mTopicToBrokerListeners){
					listeners = mTopicToBrokerListeners.get(topic);
					if(listeners == null){
						listeners = new HashSet<>();
						mTopicToBrokerListeners.put(topic,listeners);
					}
					listeners.add(listener);
				}
			}
		}
	}

	/**
	 *
	 * 取消订阅
	 * @param topics
	 * @param listener
	 */
	public void unsubscribeTopic(String[] topics,PublishListener listener){
		if(listener == null){
			return ;
		}
		XLog.d(TAG, "local unsubscribeTopic: "+ Arrays.toString(topics));
		for(String topic : topics){
			if(topic != null){
				Set<PublishListener> listeners;
				synchronized (mTopicToBrokerListeners){
					listeners = mTopicToBrokerListeners.get(topic);
					// The topic's set stays in the map even after its last listener is removed.
					if(!CommonUtil.isEmpty(listeners) && listeners.contains(listener)){
						listeners.remove(listener);
					}
				}
			}
		}
	}

	/**
	 * 添加 client连接状态监听
	 * @param listener
	 */
	public void addClientListener(ClientConnectionListener listener){
		if(listener == null){
			return ;
		}

		synchronized (mBrokerClientListeners){
			mBrokerClientListeners.add(listener);
		}

	}

	/**
	 * 向指定client发送断开包并断开其连接
	 * @param reason
	 * @param clientAddress
	 */
	public void disconnectClient(byte reason, String clientAddress){
		// The disconnect packet goes out through the routing publish on the client's own
		// disconnect topic, so it reaches the client only if that topic was subscribed through
		// doLocalSubscribe. The session is disconnected right after.
		ClientSession session = XLinkLocalClientManager.getInstance().get(clientAddress);
		if(session != null){
			DisconnectPacket pack = new DisconnectPacket();
			pack.reason = reason;
			pack.packetType = ProtocolConstant.PACKET_TYPE_LOCAL_DISCONNECT;
			pack.packetLen = 1;
			String topic = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/disconnect", session.getClientId());
			publish(topic, ModelActionManager.packetModel2Bytes(pack), MQTTQoS.AT_LEAST_ONCE.ordinal(), false);
			session.disconnect();
		}
	}

	/**
	 * 断开所有client的连接
	 * 非强制时只断开不属于当前网关地址的client
	 */
	public void disconnectAllClient(boolean isForce){
		// When not forced and the gateway address is known, only sessions whose address does not
		// match the gateway are disconnected and removed through the iterator. Otherwise every
		// session is disconnected and the manager is cleared. The routing table is not touched in
		// either case.
		if(XLinkLocalClientManager.getInstance().size()>0){
			GatewayAddress gatewayAddress = null;
			if(!isForce){
				Gateway gateway = XLinkLocalMqttBroker.getInstance().getGateway();
				if(gateway != null && gateway.getParameters() != null ){
					gatewayAddress = gateway.getParameters().getGatewayAddress();
				}
			}

			if(gatewayAddress != null ){
				final GatewayAddress finalGatewayAddress = gatewayAddress;
				XLinkLocalClientManager.getInstance().traverseIteratorAllMap(new TraversalIteratorAction<String, ClientSession>() {
					@Override
					public boolean doAction(Iterator<Map.Entry<String, ClientSession>> iterator,String key, ClientSession entry) {
						if(!entry.matchesAddress(finalGatewayAddress)){
							entry.disconnect();
							iterator.remove();
						}
						return false;
					}
				});
			}else{
				XLinkLocalClientManager.getInstance().traverseAllMap(new TraversalAction<String, ClientSession>() {
					@Override
					public boolean doAction(String key, ClientSession entry) {
						entry.disconnect();
						return false;
					}
				});
				XLinkLocalClientManager.getInstance().clear();
			}
		}
	}

	/**
	 * 移除监听client状态
	 * @param listener
	 */
	public void removeClientListener(ClientConnectionListener listener){
		synchronized (mBrokerClientListeners){
			mBrokerClientListeners.remove(listener);
		}
	}

	public Gateway getGateway() {
		return mGateway;
	}


	/**
	 * 获取当前连接的client信息
	 * @return
	 */
	public List<ClientSession> getConnectedClients(){
		// Returns a new list, so changes by the caller do not affect the manager.
		return new ArrayList<>(XLinkLocalClientManager.getInstance().getValues());
	}

	/**
	 * 根据clientAddress 返回是否连接
	 * @param clientaAddress
	 * @return
	 */
	public boolean isClientConnected(String clientaAddress){
		boolean isConnect = false;
		ClientSession session = XLinkLocalClientManager.getInstance().get(clientaAddress);
		if(session != null){
			// The result is the negation of the session's isSuspended value.
			isConnect = !session.isSuspended();
		}
		return  isConnect;
	}

	/**
	 * 获取clientId
	 * @param clientAddress
	 * @return
	 */
	public String getClientId(String clientAddress){
		String clientId = null;
		ClientSession session = XLinkLocalClientManager.getInstance().get(clientAddress);
		if(session != null){
			clientId = session.getClientId();
		}
		return  clientId;
	}

	/**
	 * 根据clientID获取设备地址
	 * @param clientId
	 * @return
	 */
	public String getClientAddrByClientId(String clientId){
		// Returns the key of the first session whose client id equals clientId.
		return XLinkLocalClientManager.getInstance().filterFirstKeyByValue(new Filterable<ClientSession>() {
			@Override
			public boolean isMatch(ClientSession session) {
				return StringUtil.equals(session.getClientId(),clientId);
			}
		});
	}

	/**
	 * 本地订阅单个topic，直接写入路由表
	 * @param clientAddress
	 * @param topic
	 */
	public void doLocalSubscribe(String clientAddress,String topic){
		// Only an address with a stored session may subscribe. The HashSet makes repeated
		// subscriptions of the same address a no-op.
		if(StringUtil.isEmpty(clientAddress) || StringUtil.isEmpty(topic)){
			return;
		}
		if(!XLinkLocalClientManager.getInstance().containsKey(clientAddress)){
			XLog.w(TAG,"localSubscribe for null client : mAddress="+ clientAddress);
			return;
		}
		synchronized (mTopicMapClient){
			Collection<String> addresses = mTopicMapClient.get(topic);
			if(addresses == null){
				addresses = new HashSet<>();
				mTopicMapClient.put(topic,addresses);
			}

			XLog.d(TAG,"[subscribed topic] " +clientAddress+"/"+topic);
			addresses.add(clientAddress);
		}
	}

	public void doLocalUnsubscribe(String clientAddress,String topic){
		if(StringUtil.isEmpty(clientAddress) || StringUtil.isEmpty(topic)){
			return;
		}
		if(!XLinkLocalClientManager.getInstance().containsKey(clientAddress)){
			XLog.w(TAG,"localUnsubscribe for null client : mAddress="+ clientAddress);
			return;
		}
		// When the last address leaves, the topic entry is removed, so publish then logs that the
		// topic has no subscriber.
		synchronized (mTopicMapClient){
			Collection<String> addresses = mTopicMapClient.get(topic);
			if(addresses != null){
				addresses.remove(clientAddress);
				if(addresses.size()<=0){
					mTopicMapClient.remove(topic);
				}
				XLog.d(TAG,"[unsubscribed topic] " +clientAddress+"/"+topic);
			}
		}
	}

}
