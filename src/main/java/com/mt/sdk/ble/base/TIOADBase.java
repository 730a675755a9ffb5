/*
 * Runs a firmware-image update over BLE against a device whose GATT service holds an identify
 * characteristic and a block characteristic. Connecting looks up both characteristics and queues
 * two descriptor writes that turn on notifications; only the second write's success marks the link
 * ready and calls onConnect. OADFile loads an image from disk, parses its header and hands out
 * 16-byte blocks by index. upDatas writes the header, and each reply carries the index of the next
 * block, so sendBlock keeps queuing itself until a reply is short, the index is out of range or
 * the link drops.
 */
package com.mt.sdk.ble.base;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.mt.sdk.ble.MTBLEManager;
import com.mt.sdk.ble.model.BLEBaseAction;
import com.mt.sdk.ble.model.ErroCode;
import com.mt.sdk.ble.model.WriteCharactWithAckAction;
import com.mt.sdk.ble.model.WriteDescriptorAction;
import com.mt.sdk.tools.MTTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class TIOADBase extends BLEBase{

	public static final String OAD_SERVICE_UUID="f000ffc0-0451-4000-b000-000000000000";
	public static final String OAD_Block_Charact="f000ffc2-0451-4000-b000-000000000000";
	public static final String OAD_ImgIdentify_Charact="f000ffc1-0451-4000-b000-000000000000";
	
	private BluetoothGattCharacteristic mCharBlock,mCharIdentify;

	/**
	 * Set when setup fails after the link is up; onManualDisConnect then reports
	 * connectfail_errocode through onConnect instead of onManualDisConnect, and clears the flag.
	 */
	private boolean connectfail=false;
	
	private ErroCode connectfail_errocode;
	
	/**
	 * True only after both notification descriptors are written; cleared on every disconnect and
	 * checked by readDeviceInf, upDatas and sendBlock.
	 */
	private boolean TIOADConnect=false;
	
	/**
	 * Raw version from the device; its low bit selects the image type, so the reported version is
	 * ver/2.
	 */
	private int ver=0;
	private Character deviceimgType='D';
	private int len=0;

	private CallBack callback;
	
	private OADFile files;
	
	public static class OADFile{

	    private static final int HAL_FLASH_WORD_SIZE = 4;
	    private static final int OAD_BLOCK_SIZE      = 16;
	    /**
	     * Each block packet is 18 bytes: a 2-byte little-endian block index followed by 16 data
	     * bytes.
	     */
	    private static final int OAD_BUFFER_SIZE     = (2 + OAD_BLOCK_SIZE);
	    private static final int OAD_IMG_HDR_SIZE    = 8;
	    /**
	     * 65536 words of 4 bytes gives a 262144-byte buffer, enough for block indices 0 to 16383.
	     */
	    private static final int FILE_BUFFER_SIZE    = (64*1024)*HAL_FLASH_WORD_SIZE;
	    
		/**
		 * Bytes past the end of the read file stay zero.
		 */
		private final byte[] mFileBuffer = new byte[FILE_BUFFER_SIZE];
		
        private byte[] file_uid=new byte[4];
        private int fileversion=0;
        private int filelenght=0;
        private int file_nBlocks=0;
        
		private int updating_blocks=0;
		private int updating_bytes=0;
		
		private Character fileimgType;
		
		private boolean finish=false;

		private boolean right=false;
		
		public boolean isRight(){
			return right;
		}
		
		public byte[] getFile_uid() {
			return file_uid;
		}

		public int getFileversion() {
			// Drops the type bit; raw 0x0005 gives version 2 and image type B.
			return fileversion/2;
		}

		public int getFilelenght() {
			return filelenght;
		}

		public int getFile_nBlocks() {
			return file_nBlocks;
		}

		public int getUpdating_blocks() {
			return updating_blocks;
		}

		public int getUpdating_bytes() {
			return updating_bytes;
		}
		
		public Character getFileimgType() {
			return fileimgType;
		}
		
		public byte[] getUpdateHeader() {
			// Only the first 8 of the 12 bytes are filled: version and length little-endian, then
			// the 4 uid bytes; the last 4 stay zero.
			byte[] header=new byte[12];
			header[0]=MTTools.converLoUint16(fileversion);
			header[1]=MTTools.converHiUint16(fileversion);
			header[2]=MTTools.converLoUint16(filelenght);
			header[3]=MTTools.converHiUint16(filelenght);
			System.arraycopy(file_uid, 0, header, 4,4);
			return header;
		}
		
		// Used for reading image data out of mFileBuffer
		public byte[] getOADBuffer(byte LSB_iBlock,byte MSB_iBlock){
			byte[] buff=new byte[OAD_BUFFER_SIZE];
			int iBytes;
			
			// Example: LSB 0x03 and MSB 0x01 give block 259, so iBytes is 4144.
			int iBlock=MTTools.convertUint16(MSB_iBlock, LSB_iBlock);
			// Get the current block to transfer
	        // Get the number of bytes that have already been transfered
	        iBytes = iBlock * OAD_BLOCK_SIZE;
	        // A block must fit wholly in the buffer; index 16384 or above returns null and ends
	        // the chain in sendBlock.
	        if(iBytes < 0 || iBytes > mFileBuffer.length - OAD_BLOCK_SIZE) {
	        	return null;
	        }
	        updating_blocks = iBlock;
	        updating_bytes = iBytes;
			
	        buff[0]=LSB_iBlock;//little-endian
			buff[1]=MSB_iBlock;//little-endian
	        System.arraycopy(mFileBuffer, iBytes, buff, 2, OAD_BLOCK_SIZE);
	        // After this, updating_blocks counts blocks handed out (index + 1); with file_nBlocks
	        // 100, handing out block 99 sets finish.
	        updating_blocks++; // Increment the current block number
	        
	        if(updating_blocks >= file_nBlocks) {
	        	finish=true;
	        }else{
	        	finish=false;
	        }
			
			return buff;
		}
		
		public boolean isFinish() {
			return finish;
		}
		
		private OADFile(){
			
		}
		
		private OADFile(String pathname){
			try {
				
				File file=new File(pathname);
				InputStream is=new FileInputStream(file);
				is.read(mFileBuffer, 0, mFileBuffer.length);
				is.close();
				
			} catch (IOException e) {
				right=false;
				return;
			}

			// Read the image version and length
			fileversion= MTTools.convertUint16(mFileBuffer[5], mFileBuffer[4]);
			filelenght= MTTools.convertUint16(mFileBuffer[7], mFileBuffer[6]);
			if((fileversion&0x01)==1){
				fileimgType='B';
			}else{
				fileimgType='A';
			}

			// The uid is the 4 bytes right after the 8-byte header.
			System.arraycopy(mFileBuffer, OAD_IMG_HDR_SIZE, file_uid, 0, 4);
			
			// Image length is counted in flash words
			file_nBlocks = filelenght / (OAD_BLOCK_SIZE / HAL_FLASH_WORD_SIZE);
			System.out.println("file_nBlocks->"+file_nBlocks);

			updating_blocks=0;
			updating_bytes=0;
			
			right=true;
		}
		
		/**
		 * Returns null when the file could not be read, otherwise a file ready to serve blocks
		 * from index 0.
		 */
		public static OADFile getFile(String pathname){
			OADFile file=new OADFile(pathname);
			if(!file.isRight()) return null;
			else return file;
		}

	}
	
	public TIOADBase(Context context, MTBLEManager manager) {
		super(context, manager);
	}
	
	/**
	 * The callback must be non-null because the later connection hooks call it without checking.
	 */
	public ErroCode connect(String mac,int delay,boolean connectInBackground,CallBack callback){
		if(callback==null) return ErroCode.ERROMAP.get("null");
		this.callback=callback;
		return super.connect(mac, delay, connectInBackground);
	}
	
	/**
	 * Same as the other connect, but goes through connectWithRssi with a retry count.
	 */
	public ErroCode connect(String mac,int delay,int retry,CallBack callback){
		if(callback==null) return ErroCode.ERROMAP.get("null");
		this.callback=callback;
		return super.connectWithRssi(mac, delay, retry);
	}

	public boolean isTIOADConnect() {
		return TIOADConnect;
	}

	@Override
	protected void onBaseConnect(ErroCode erro) {
		super.onBaseConnect(erro);
		if(erro.getCode()!=0){
			disConnect();
			callback.onConnect(erro);
		}else{
			if(!getCharacts()){
				connectfail=true;
				connectfail_errocode=ErroCode.ERROMAP.get("getcharacterro");
				disConnect();
				return;
			}
			if(!enableNotify()){
				connectfail=true;
				connectfail_errocode=ErroCode.ERROMAP.get("enablenotifyerro");
				disConnect();
				return;
			}
			
		}
	}
	
	@Override
	protected void reTryConnect(int retry) {
		super.reTryConnect(retry);
		callback.reTryConnect(retry);
	}
	
	@Override
	protected void onDisConnect(ErroCode erro) {
		super.onDisConnect(erro);
		TIOADConnect=false;
		if(files!=null){
			if(files.isFinish()){
				if(callback!=null) {
					super.clearCache();
					callback.onUpdataResult(ErroCode.ERROMAP.get("OK"));
				}
			}
		}

		callback.onDisConnect(erro);
	}
	
	@Override
	protected void onManualDisConnect(ErroCode erro) {
		super.onManualDisConnect(erro);
		TIOADConnect=false;
		if(connectfail){
			connectfail=false;
			callback.onConnect(connectfail_errocode);
		}else{
			callback.onManualDisConnect(erro);
		}
	}
	
	private boolean getCharacts(){
		BluetoothGattService gattService=getService(OAD_SERVICE_UUID);
		if(gattService==null) return false;

		mCharIdentify=gattService.getCharacteristic(UUID.fromString(OAD_ImgIdentify_Charact));
		mCharBlock=gattService.getCharacteristic(UUID.fromString(OAD_Block_Charact));
		if(mCharIdentify==null||mCharBlock==null) return false;

		return true;
	}
	
	/**
	 * Both descriptor writes are only queued, so this returns true at once; their results arrive
	 * later in the action callbacks. 00002902 is the standard Client Characteristic Configuration
	 * descriptor.
	 */
	private boolean enableNotify(){
		enableNotify(mCharIdentify, true);
		BluetoothGattDescriptor descriptor1=mCharIdentify.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		descriptor1.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		addNewAction(new WriteDescriptorAction(descriptor1, new BLEBaseAction.Option(2*1000)){

			@Override
			public void onSuccess() {
				super.onSuccess();
			}
			
			@Override
			public void onFail(ErroCode erro) {
				super.onFail(erro);
				System.out.println("mBLEBase2.addNewAction1 onFail");
				connectfail=true;
				connectfail_errocode=ErroCode.ERROMAP.get("enablenotifyerro");
				disConnect();
			}
			
		});
		
		enableNotify(mCharBlock, true);
		BluetoothGattDescriptor descriptor2=mCharBlock.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		addNewAction(new WriteDescriptorAction(descriptor2, new BLEBaseAction.Option(2*1000)){

			@Override
			public void onSuccess() {
				super.onSuccess();
				// Both characteristics are registered for listening before the link is flagged
				// ready and the caller is told.
				addTolisten();
				TIOADConnect=true;
				callback.onConnect(ErroCode.ERROMAP.get("OK"));
			}
			
			@Override
			public void onFail(ErroCode erro) {
				super.onFail(erro);
				connectfail=true;
				connectfail_errocode=ErroCode.ERROMAP.get("enablenotifyerro");
				disConnect();
			}
			
		});
		
		return true;
	}
	
	private void addTolisten(){
		addListCharact(mCharIdentify);
		addListCharact(mCharBlock);
	}

	/**
	 * Reports ver/2, length and image type through onReadInf
	 */
	public boolean readDeviceInf(){
		if(!isTIOADConnect()) return false;
		addNewAction(new WriteCharactWithAckAction(mCharIdentify,mCharIdentify,new byte[4],new BLEBaseAction.Option(1*1000)){

			@Override
			public void onReciveDatas(BluetoothGattCharacteristic buffer, byte[] result) {
				super.onReciveDatas(buffer, result);
				setStatues(BLEBaseAction.ActionStatues.DONE);
				// A reply under 4 bytes is reported as an unknown error with zeroed values.
				if(result.length<4) {
					callback.onReadInf(0,0,null,null,ErroCode.ERROMAP.get("unknow"));
					return;
				}
				
				ver=MTTools.convertUint16(result[1], result[0]);
				deviceimgType=(ver&0x01)==1?'B':'A';
				len=MTTools.convertUint16(result[3], result[2]);
				callback.onReadInf(ver/2,len,deviceimgType,null,ErroCode.ERROMAP.get("OK"));
			}

			@Override
			public void onFail(ErroCode erro) {
				super.onFail(erro);
				callback.onReadInf(0,0,null,null,erro);
			}
			
		});
		return true;
	}

	public Character getDeviceimgType() {
		return deviceimgType;
	}

	/**
	 * Sends the image header; each acknowledgement requests the next block
	 * @param file
	 */
	public boolean upDatas(OADFile file){
		if(!isTIOADConnect()) return false;
		// Kept so sendBlock can serve blocks and onDisConnect can tell whether the update
		// finished.
		files=file;
		addNewAction(new WriteCharactWithAckAction(mCharIdentify,mCharBlock,file.getUpdateHeader(),new BLEBaseAction.Option(1*1000)){

			@Override
			public void onReciveDatas(BluetoothGattCharacteristic buffer, byte[] result) {
				super.onReciveDatas(buffer, result);
				setStatues(BLEBaseAction.ActionStatues.DONE);
				sendBlock(result);
			}

			@Override
			public void onFail(ErroCode erro) {
				super.onFail(erro);
				callback.onUpdataResult(erro);
			}
			
		});
		return true;
	}
	
	/**
	 * The reply's first two bytes are the little-endian index the device wants next. Returning
	 * false stops the chain without notifying the caller: not ready, no file, a reply under 2
	 * bytes or an index outside the buffer.
	 */
	private boolean sendBlock(byte[] result){
		if(!isTIOADConnect()) return false;
		if(files==null||result==null||result.length<2) return false;
		byte[] block=files.getOADBuffer(result[0], result[1]);
		if(block==null) return false;
		addNewAction(new WriteCharactWithAckAction(mCharBlock,mCharBlock,block,new BLEBaseAction.Option(1*1000)){

			@Override
			public void onReciveDatas(BluetoothGattCharacteristic buffer, byte[] result) {
				super.onReciveDatas(buffer, result);
				setStatues(BLEBaseAction.ActionStatues.DONE);
				sendBlock(result);
			}

			@Override
			public void onFail(ErroCode erro) {
				super.onFail(erro);
				// Failures after the link drops or after the last block are not reported here;
				// onDisConnect reports success when finish is set.
				if(!isConnected()) return;
				if(files!=null&&files.isFinish()) return;
				callback.onUpdataResult(erro);
			}
			
		});
		// Reports the index just queued plus one, the count of blocks handed out so far.
		callback.onUpdata(files.getUpdating_blocks());
		return true;
	}
	
	/**
	 * Receives connection events, device info, per-block progress and the final update result;
	 * connect requires an implementation.
	 */
	public interface CallBack {
		public void onConnect(ErroCode erro);
		public void onDisConnect(ErroCode erro);
		public void onManualDisConnect(ErroCode erro);
		public void reTryConnect(int count);
		public void onReadInf(int ver,int length,Character imgType,byte[] uid,ErroCode erro);
		public void onUpdata(int nowupdataBlocks);
		public void onUpdataResult(ErroCode erro);
	}

}
