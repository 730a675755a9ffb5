/*
 * Keeps the line markers shown on one engine layer and mirrors them into native line models.
 * Callers add, update or remove markers on their own thread, which changes the Java-side list
 * right away; the engine work is queued through batchExecuteInGLThread and runs later on the GL
 * thread. Before a marker is pushed, buildAcrosses keeps only the segments whose group is
 * currently displayed and turns them into Across pairs. reDelete and reDraw instead touch only the
 * native side, synchronously, so the engine lines can be dropped and rebuilt from the list that is
 * kept.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.analysis.navi.FMNaviLineMarker.Across;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 地图线图层
 */
public final class FMLineLayer extends FMLayer {

	protected int layerId = 1;

	/**
	 * Java-side record of the layer's markers in insertion order; the index-based getters read it,
	 * and updateLine reorders it from the GL thread.
	 */
	private ArrayList<FMLineMarker> lineMarkers;
	/**
	 * One list shared by every across build: buildAcrosses and reDraw clear and refill it for each
	 * marker, then hand it to that marker through setAcrosses.
	 */
	private ArrayList<Across> acrosses;

	protected FMLineLayer(long handle) {
		super(null, handle);
		this.lineMarkers = new ArrayList<FMLineMarker>();
		this.acrosses = new ArrayList<FMNaviLineMarker.Across>();
	}

	protected FMLineLayer(long handle, FMMap map) {
		super(map, handle);
		this.lineMarkers = new ArrayList<FMLineMarker>();
		this.acrosses = new ArrayList<FMNaviLineMarker.Across>();
	}

	protected FMLineLayer(long handle, FMMap map, int layerId) {
		super(map, handle);
		this.lineMarkers = new ArrayList<FMLineMarker>();
		this.acrosses = new ArrayList<FMNaviLineMarker.Across>();
		this.layerId = layerId;
	}

	/**
	 * A handle of 0 means the layer is not in the engine yet, and the GL-thread tasks below test
	 * for that before calling native code.
	 */
	protected void setLayerHandle(long handle) {
		this.handle = handle;
	}

	/**
	 * 增加单个线Marker
	 * 
	 * @param lineMarker
	 *            线对象
	 */
	public void addMarker(FMLineMarker lineMarker) {
		// Wraps the marker in a one-element list, then requests the redraw that the list form does
		// not request itself.
		final ArrayList<FMLineMarker> lineMarkers = new ArrayList<FMLineMarker>();
		lineMarkers.add(lineMarker);
		this.addMarker(lineMarkers);
		map.updateMap();
	}

	/**
	 * 增加多个线Marker
	 * 
	 * @param lineMarkers
	 *            线数组
	 */
	public void addMarker(ArrayList<FMLineMarker> lineMarkers) {
		// Every marker must be non-null with at least one segment; at the first one that is not,
		// the loop stops and nothing is queued for the GL thread. checkLineStyle can throw for a
		// bad mode and type pairing.
		boolean flag = true;
		for (FMLineMarker marker : lineMarkers) {
			if (marker == null || marker.getSegments().size() < 1) {
				FMLog.le("add Line Marker ERROR", "FMLineMarker no have segments");
				flag = false;
				break;
			}
			checkLineStyle(marker);
			marker.setFMMap(map);
			this.lineMarkers.add(marker);
		}
		if (!flag) {
			return;
		}
		// The runnable holds the caller's own list, and runs after this method returns.
		final ArrayList<FMLineMarker> markers = lineMarkers;
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				FMLog.li("FMLineLayer-addMarker-0");
				for (FMLineMarker m : markers) {
					// 构造across数组
					buildAcrosses(m);
				}
				FMLog.li("FMLineLayer-addMarker-1");
			}
		});

	}

	/** 更新个性化线路的 条数、起终点，不更好线路属性 */
	public void updateLine(final FMLineMarker marker, final ArrayList<FMSegment> segments) {
		// Everything runs on the GL thread: the marker's old engine lines are deleted, its
		// segments are replaced, it goes back to its old place in the list, and its acrosses are
		// rebuilt and pushed.
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				long[] oldHandles=new long[0];
				int removedIndex = -1;
				Method method;
				try {
					// Reads the marker's engine handles through its private method. If that fails,
					// the array stays empty, so no native line is deleted and the marker is not
					// reinserted below.
					method = marker.getClass().getDeclaredMethod("getHandlesInGaodeMarker");
					method.setAccessible(true);
					oldHandles = (long[]) method.invoke(marker);
				} catch (Exception e) {
					FMLog.le("add LineMarker ERROR", e.toString());
				}
				if (oldHandles != null && oldHandles.length != 0) {
					long[] hs = new long[oldHandles.length];
					System.arraycopy(oldHandles, 0, hs, 0, hs.length);
					for (int i = 0, length = hs.length; i < length; i++) {
						long h = hs[i];
						// 删除地图引擎中线model
						JniLineLayer.deleteLine(handle, h);
					}
					// 删除gaode marker中的地图引擎线model的handle
					removedIndex = FMLineLayer.this.lineMarkers.indexOf(marker);
					// The index is recorded so the marker keeps its position once it is rebuilt.
					FMLineLayer.this.lineMarkers.remove(marker);
					marker.clear();
				}

				marker.setmSegments(segments);
				if (removedIndex >= 0) {
					// The index is clamped to the list size. For example, with 3 markers and the
					// updated one at index 2, removal leaves size 2, and min(2, 2) = 2 appends it
					// at the end again.
					FMLineLayer.this.lineMarkers.add(Math.min(removedIndex, FMLineLayer.this.lineMarkers.size()), marker);
				}

				ArrayList<FMLineMarker> lineMarkers = new ArrayList<FMLineMarker>();
				lineMarkers.add(marker);
				for (FMLineMarker m : lineMarkers) {
					// With no layer handle, the new segments are already set but nothing is
					// rebuilt or pushed.
					if (handle == 0l) {
						FMLog.le("addMarker ERROR", "check layer is add");
						continue;
					}
					// 构造across数组
					buildAcrosses(m);
				}
			}
		});
		map.updateMap();
	}

	/**
	 * 删除某条线
	 * 
	 * @param index
	 *            线索引
	 */
	public FMLineMarker removeMarker(int index) {
		// Only an index at or past the end returns null; otherwise the marker is removed as by
		// removeMarker(marker) and returned.
		if(index >= lineMarkers.size()){
			return null;
		}
		FMLineMarker lm = lineMarkers.get(index);
		removeMarker(lm);
		return lm;
	}

	/**
	 * 删除某条线
	 * 
	 * @param marker
	 *            需要被删除的线Marker
	 */
	public void removeMarker(final FMLineMarker marker) {
		if (marker == null)
			return;
	 // Removal from the Java list happens at once. A marker that is not in the layer is logged,
	 // and nothing is queued.
	 if (!lineMarkers.remove(marker)) {
			FMLog.le("removeLineMarker ERROR", "check layer is add");
			return;
		}
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if (handle == 0L) {
					FMLog.le("removeLineMarker ERROR", "check layer is add");
					return;
				}
				long[] oldHandles=new long[0];
				Method method;
				try {
					method = marker.getClass().getDeclaredMethod("getHandlesInGaodeMarker");
					method.setAccessible(true);
					oldHandles = (long[]) method.invoke(marker);
				} catch (Exception e) {
					FMLog.le("remove LineMarker Error", e.toString());
				}
				// Each engine line the marker owns is deleted before the marker is cleared.
				if (oldHandles != null && oldHandles.length != 0) {
					long[] hs = new long[oldHandles.length];
					System.arraycopy(oldHandles, 0, hs, 0, hs.length);
					FMLog.li("FMLineLayer-removeMarker-0");
					for (int i = 0, length = hs.length; i < length; i++) {
						long h = hs[i];
						JniLineLayer.deleteLine(handle, h);
					}
					marker.clear();
					FMLog.li("FMLineLayer-removeMarker-1");
				} else {
					FMLog.le("handles.leng", "等于0");
				}
			}
		});

		map.updateMap();
	}

	/**
	 * 清除所有线
	 */
	@Override
	public void removeAll() {
		if (lineMarkers.isEmpty())
			return;
		// A snapshot lets lineMarkers be emptied at once, while the GL task clears each old marker
		// later. JniLineLayer.removeAll drops all native lines in one call.
		final ArrayList<FMLineMarker> markers = new ArrayList<FMLineMarker>(lineMarkers);
		lineMarkers.clear();
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if (handle == 0l) {
					FMLog.le("remove Line Marker all ERROR", "handle is 0");
					return;
				}
				FMLog.li("FMLineLayer-removeAll-0");
				JniLineLayer.removeAll(handle);
				for (FMLineMarker marker : markers) {
					marker.clear();
				}
				FMLog.li("FMLineLayer-removeAll-1");
			}
		});
		map.updateMap();
	}

	/**
	 * 线数量
	 * 
	 * @return 返回线数量
	 */
	public int getCount() {
		return lineMarkers.size();
	}

	/**
	 * 获取单条线Marker
	 * 
	 * @param index
	 *            指定的线索引
	 * @return 线Marker
	 */
	public FMLineMarker getMarker(int index) {
		if(index>=lineMarkers.size()){
			return null;
		}
		return lineMarkers.get(index);
	}

	/**
	 * 获取全部线Marker
	 */
	public ArrayList<FMLineMarker> getAll() {
		// Returns the live list, so changes made by the caller alter the layer's own state.
		return lineMarkers;
	}

	/**
	 * 清除所有线（仅C部分）
	 */
	public synchronized void reDelete() {
		// Removes only the native lines. lineMarkers is left as is so that reDraw can rebuild
		// them; it runs on the calling thread and is synchronized with reDraw.
		if (lineMarkers.size() == 0) {
			return;
		}
		JniLineLayer.removeAll(handle);
	}

	/**
	 * 恢复所有线（仅C部分）
	 */
	public synchronized void reDraw() {
		// Rebuilds each marker's acrosses and pushes it on the calling thread, as buildAcrosses
		// does, but without point checks and with checkLineStyle. A null marker or a zero handle
		// returns before updateMap.
		if (lineMarkers.size() == 0) {
			return;
		}
		for (FMLineMarker lineMarker : lineMarkers) {
			if (lineMarker == null) {
				return;
			}
			// 构造across数组
			Method method = null;
			Class<FMLineMarker> clz = (Class<FMLineMarker>) lineMarker.getClass();
			try {
				method = clz.getDeclaredMethod("getDrawSegments");
			} catch (NoSuchMethodException e) {

				e.printStackTrace();
			}

			method.setAccessible(true);
			ArrayList<FMSegment> drawSegments = null;
			try {
				drawSegments = (ArrayList<FMSegment>) method.invoke(lineMarker);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			drawSegments.clear();
			int[] groupIds = map.getDisplayGroupIds();
			int lastId = -1;
			// 只保留当前显示的FMSegment
			for (int i = 0; i < lineMarker.getSegments().size(); i++) {
				FMSegment s = lineMarker.getSegments().get(i);
				for (int j = 0; j < groupIds.length; j++) {
					int gId = groupIds[j];
					if (s.getGroupId() == gId) {
						if (lastId != -1 && Math.abs(i - lastId) > 1) {
							// 两条segment中间缺失一条时的处理
							FMSegment fake = new FMSegment(gId, new ArrayList<>());
							drawSegments.add(fake);
						}
						drawSegments.add(s);
						lastId = i;
						break;
					}
				}
			}
			lineMarker.getAcrosses().clear();
			acrosses.clear();
			int startId = 0;
			for (int i = 0; i < drawSegments.size(); i++) {
				if (map.getDisplayGroupIds().length == 1) {
					FMSegment sg = drawSegments.get(i);
					if (sg.getPoints().size() > 1) {
						Across across = new FMNaviLineMarker.Across(sg.getGroupId(), sg.getGroupId());
						acrosses.add(across);
					}
					continue;
				}
				FMSegment s = drawSegments.get(i);
				if (s.getPoints().size() > 1) {
					Across across = new FMNaviLineMarker.Across(s.getGroupId(), s.getGroupId());
					acrosses.add(across);
				} else if (startId == 0) {
					startId = s.getGroupId();
				} else {
					Across across = new FMNaviLineMarker.Across(startId, s.getGroupId());
					acrosses.add(across);
					startId = 0;
				}
			}
			lineMarker.setAcrosses(acrosses);
			lineMarker.setFMMap(map);
			checkLineStyle(lineMarker);
			if (handle == 0l) {
				// 图层未添加到地图引擎
				return;
			}
			if (lineMarker instanceof FMNaviLineMarker) {
				ArrayList<FMNaviLineMarker> ms = new ArrayList<FMNaviLineMarker>(1);
				ms.add((FMNaviLineMarker) lineMarker);
				JniLineLayer.addNaviLines(map.getViewHandle(), handle, ms);
				ms.clear();
			} else {
				ArrayList<FMLineMarker> ms = new ArrayList<FMLineMarker>(1);
				ms.add(lineMarker);
				JniLineLayer.addLines(map.getViewHandle(), handle, ms);
				ms.clear();
			}
		}
		// 更新地图
		map.updateMap();
	}

	/**
	 * Fills the marker's private draw list and its acrosses from the displayed groups, then sends
	 * the marker to the engine; any failed check returns before pushToNative.
	 */
	private void buildAcrosses(FMLineMarker lineMarker) {
		Method method = null;
		Class<FMLineMarker> clz = (Class<FMLineMarker>) lineMarker.getClass();
		try {
			method = clz.getDeclaredMethod("getDrawSegments");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		method.setAccessible(true);
		ArrayList<FMSegment> drawSegments = null;
		try {
			drawSegments = (ArrayList<FMSegment>) method.invoke(lineMarker);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		drawSegments.clear();
		int[] groupIds = map.getDisplayGroupIds();
		if(lineMarker.getSegments()==null){
			FMLog.le("add Line Marker ERROR", "marker getSegments() is NULL!");
			return;
		}
		int lastId = -1;
		// 只保留当前显示的FMSegment
		for (int i = 0; i < lineMarker.getSegments().size(); i++) {
			FMSegment s = lineMarker.getSegments().get(i);
			// A segment with a null point or no points ends the build, leaving drawSegments partly
			// filled and nothing pushed.
			if (s.getPoints().contains(null)) {
				FMLog.le("add Line Marker ERROR", "marker segmet contains null position!");
				return;
			}
			if (s.getPoints().size() <= 0) {
				FMLog.le("add Line Marker ERROR", "marker segmet no contains position!");
				return;
			}
			// Example: displayed groups {1, 2} and segments at index 0 (group 1), 1 (group 3) and
			// 2 (group 2). The kept list is segment 0, then an empty placeholder in group 2 (since
			// 2 - 0 > 1), then segment 2.
			for (int j = 0; j < groupIds.length; j++) {
				int gId = groupIds[j];
				if (s.getGroupId() == gId) {
					if (lastId != -1 && Math.abs(i - lastId) > 1) {
						// 两条segment中间缺失一条时的处理
						FMSegment fake = new FMSegment(gId, new ArrayList<>());
						drawSegments.add(fake);
					}
					drawSegments.add(s);
					lastId = i;
					break;
				}
			}
		}
		lineMarker.getAcrosses().clear();
		acrosses.clear();
		int startId = 0;
		for (int i = 0; i < drawSegments.size(); i++) {
			// With one displayed group, each kept segment with more than one point becomes a
			// same-group Across, and shorter segments are skipped.
			if (map.getDisplayGroupIds().length == 1) {
				FMSegment sg = drawSegments.get(i);
				if (sg.getPoints().size() > 1) {
					Across across = new FMNaviLineMarker.Across(sg.getGroupId(), sg.getGroupId());
					acrosses.add(across);
				}
				continue;
			}
			FMSegment s = drawSegments.get(i);
			// Example with groups {1, 2}: group 1 with 5 points gives (1,1); group 1 with 1 point
			// sets startId 1; group 2 with 1 point gives (1,2) and resets; group 2 with 4 points
			// gives (2,2). A group id of 0 counts as no pending start.
			if (s.getPoints().size() > 1) {
				Across across = new FMNaviLineMarker.Across(s.getGroupId(), s.getGroupId());
				acrosses.add(across);
			} else if (startId == 0) {
				startId = s.getGroupId();
			} else {
				Across across = new FMNaviLineMarker.Across(startId, s.getGroupId());
				acrosses.add(across);
				startId = 0;
			}
		}
		lineMarker.setAcrosses(acrosses);

		pushToNative(lineMarker);
	}

	/**
	 * Navigation markers use addNaviLines and all others use addLines, each sent as a one-element
	 * list.
	 */
	void pushToNative(FMLineMarker lineMarker) {
		if (lineMarker instanceof FMNaviLineMarker) {
			ArrayList<FMNaviLineMarker> ms = new ArrayList<FMNaviLineMarker>(1);
			ms.add((FMNaviLineMarker) lineMarker);
			JniLineLayer.addNaviLines(map.getViewHandle(), handle, ms);
			ms.clear();
		} else {
			ArrayList<FMLineMarker> ms = new ArrayList<FMLineMarker>(1);
			ms.add(lineMarker);
			JniLineLayer.addLines(map.getViewHandle(), handle, ms);
			ms.clear();
		}
	}

	/**
	 * Pixel mode rejects both texture types. Circle mode rejects only FMLINE_TEXTURE_DEFAULT.
	 * Other modes accept any type.
	 */
	private void checkLineStyle(FMLineMarker marker) {
		if (marker.getLineMode() == FMLineMarker.FMLineMode.FMLINE_PIXEL) {
			if (marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE
					|| marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE_DEFAULT) {
				FMLog.le("FMLineLayer#addMarker", "FMLineMode.FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE*");
				throw new IllegalArgumentException(
						"FMLineMode#FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE*");
			}
		} else if (marker.getLineMode() == FMLineMarker.FMLineMode.FMLINE_CIRCLE) {
			if (marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE_DEFAULT) {
				FMLog.le("FMLineLayer#addMarker", "FMLineMode.FMLINE_CIRCLE can't use FMLineType.FMLINE_TEXTURE_DEFAULT");
				throw new IllegalArgumentException(
						"FMLineMode#FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE_DEFAULT");
			}
		}
	}

	/**
	 * Line markers never consume gestures.
	 */
	@Override
	public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY, float distanceX, float distanceY) {
		return false;
	}
}
