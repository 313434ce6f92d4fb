/*
 * Serves several unrelated roles, chosen by kind and by what each constructor puts in the two
 * Object slots, data and backing. Each method casts those slots to the types its role needs, so an
 * instance should only be used through the methods of its own role. The roles are: walking
 * markdown nodes through a renderer registry, queuing runnables for a worker thread, building a
 * URL with encoded query parameters, and reading typed settings either from local
 * SharedPreferences or through a multi-process content provider. getInstance lazily shares one
 * kind-0 instance.
 */
package com.bytedance.notification.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;


import markdown.MarkdownNode;
import markdown.NodeRenderer;
import markdown.NodeRendererRegistry;

import com.bytedance.frameworks.baselib.network.http.util.HttpRequestUtils;
import com.ss.alive.monitor.AliveMonitorProxy;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;
import com.ss.android.pushmanager.setting.PushPrefsEditor;

import app.apm.event.ReporterHolder;
import app.tasks.TaskRunnable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedTransferQueue;
import java.util.regex.Pattern;

import app.pull.PullServiceImpl;

import render.RenderVisitor;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpannableBuilder;

final public class PushSettingsHelper {
	// Selects which role this instance plays; each constructor fills the two slots differently.
	public final int kind;
	/**
	 * Role payload: the render visitor, the worker thread, the parameter map or a Context,
	 * depending on how the instance was built.
	 */
	public Object data;
	/**
	 * Role storage: the renderer registry, the task queue, the base URL or the local
	 * SharedPreferences, matching data's role.
	 */
	public Object backing;

	/**
	 * Handles nodes in list order and skips non-renderable ones; requires backing to be a
	 * NodeRendererRegistry and data a RenderVisitor.
	 */
	public void dispatchNodes(List nodes) {
		NodeRendererRegistry registry = (NodeRendererRegistry)this.backing;
		Iterator itr = nodes.iterator();

		while(itr.hasNext()) {
			MarkdownNode node = (MarkdownNode)itr.next();
			if(node.isRenderable()) {
				NodeRenderer extension = registry.getRenderer(node.name);
				if(extension != null) {
					extension.render(((RenderVisitor)this.data), registry, node);
				} else {
					// No renderer for this node: descend into its children instead.
					ArrayList children = node.children;
					// A null child list becomes an empty list, so the recursion ends on that
					// branch.
					this.dispatchNodes(children == null ? Collections.emptyList() : Collections.unmodifiableList(children));
				}
			}
		}
	}

	/**
	 * Valid only when backing is a LinkedTransferQueue, as in kind 2; offer on that unbounded
	 * queue never blocks.
	 */
	public void post(Runnable runnable) {
		((LinkedTransferQueue)this.backing).offer(runnable);
	}

	/**
	 * Takes backing before data; the four-argument form takes them the other way round.
	 */
	public PushSettingsHelper(int kind, Object backing, Object data) {
		this.kind = kind;
		this.backing = backing;
		this.data = data;
	}

	/**
	 * Same as the three-argument form with data first; the boolean is not stored.
	 */
	public PushSettingsHelper(int kind, Object data, boolean unused, Object backing) {
		this.kind = kind;
		this.data = data;
		this.backing = backing;
	}

	/**
	 * Kind 2 gets a queue and a thread, kind 4 a list and a cookie store, kind 8 leaves both slots
	 * null, and every other kind, including the 0 used by getInstance, gets two concurrent maps.
	 */
	public PushSettingsHelper(int kind) {
		this.kind = kind;
		switch (kind) {
			case 2:
				this.backing = new LinkedTransferQueue<>();
				// The thread is created here but not started; TaskRunnable receives this helper
				// and the code 7.
				this.data = new Thread(new TaskRunnable(this, 7), "looper_monitor");
				return;
			case 4:
				this.data = new ArrayList<>();
				this.backing = new io.ktor.client.plugins.cookies.AcceptAllCookiesStorage();
				return;
			case 8:
				return;
			default:
				this.data = new ConcurrentHashMap<>();
				this.backing = new ConcurrentHashMap<>();
				new ConcurrentHashMap<>();
				return;
		}
	}

	/**
	 * Returns the shared kind-0 instance, so its slots hold the default branch's two
	 * ConcurrentHashMaps.
	 */
	public static PushSettingsHelper getInstance() {
		if (instance == null) {
			synchronized (PushSettingsHelper.class) {
				if (instance == null) {
					instance = new PushSettingsHelper(0);
				}
			}
		}
		return instance;
	}

	/**
	 * Kind 3 instances print as their fully built URL.
	 */
	public String toString() {
		switch (this.kind) {
			case 3:
				return buildUrl();
			default: return super.toString();
		}
	}

	// Appends the URL-encoded query parameters to the base URL.
	public String buildUrl() {
		String url = (String)this.backing;
		LinkedHashMap params = (LinkedHashMap)this.data;
		if (params.isEmpty()) {
			return url;
		}
		Pattern pattern = HttpRequestUtils.PARAM_PATTERN;
		StringBuilder builder = new StringBuilder();
		for (Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
			String key = (String)entry.getKey();
			String encodedKey;
			try {
				encodedKey = URLEncoder.encode(key, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 support is required on every Java platform, so this path is not expected
				// to run.
				throw new IllegalArgumentException(e);
			}
			List values = (List)entry.getValue();
			if (values != null && values.size() > 0) {
				for (String value : (List<String>)values) {
					String encodedValue;
					if (value != null) {
						try {
							encodedValue = URLEncoder.encode(value, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							throw new IllegalArgumentException(e);
						}
					} else {
						encodedValue = "";
					}
					if (builder.length() > 0) {
						builder.append("&");
					}
					builder.append(encodedKey);
					// A null or empty value writes the name alone with no '='.
					if (!encodedValue.isEmpty()) {
						builder.append("=");
						builder.append(encodedValue);
					}
				}
			}
		}
		String query = builder.toString();
		if (url != null && url.length() != 0) {
			if (url.indexOf('?') >= 0) {
				return url + "&" + query;
			}
			query = url + "?" + query;
		}
		return query;
	}

	/**
	 * Values under one name accumulate in call order, and names keep their first-insertion order;
	 * a null value is stored as the text "null" by String.valueOf.
	 */
	public void addParam(String name, String value) {
		LinkedHashMap params = (LinkedHashMap)this.data;
		List existing = (List)params.get(name);
		List values = existing;
		if(existing == null) {
			values = (List)(new LinkedList());
		}

		values.add(String.valueOf(value));
		((Map)params).put(name, values);
	}

	/**
	 * Kind 3 URL builder: backing holds the base URL and data an empty, insertion-ordered
	 * parameter map.
	 */
	public PushSettingsHelper(String url) {
		this(3, url, new LinkedHashMap());
	}

	/**
	 * Requires data to be a Context; the editor gets the application context, fresh ContentValues
	 * and the multi-process preferences file.
	 */
	public PushPrefsEditor createPrefsConfig()
    {
        Context context = (Context)this.data;
        PushPrefsEditor config = new PushPrefsEditor();
        config.b = new ContentValues();
        Context applicationContext = context.getApplicationContext();
        config.a = applicationContext;
        config.c_2 = applicationContext.getApplicationContext().getSharedPreferences("push_multi_process_config", Context.MODE_MULTI_PROCESS);
        return config;
    }

	/**
	 * Requires data to be an AliveMonitorProxy and backing a MarkwonConfiguration; the proxy's
	 * cached PullServiceImpl is reused when present, and its delegate map is passed as an
	 * unmodifiable view.
	 */
	final public RenderVisitor createConfig()
    {
        AliveMonitorProxy proxy = (AliveMonitorProxy)this.data;
        MarkwonConfiguration styleBuilder = (MarkwonConfiguration)this.backing;
        ReporterHolder holder = new ReporterHolder();
        holder.target = new HashMap(3);
        PullServiceImpl cached = (PullServiceImpl)proxy.cache;
        PullServiceImpl handler = cached == null ? new PullServiceImpl() : cached;

        return new RenderVisitor(styleBuilder,
                     holder,
                     new SpannableBuilder(""),
                     Collections.unmodifiableMap((HashMap) proxy.delegate),
                     handler);
    }

	/**
	 * Reads the local SharedPreferences in backing when local mode is forced or the provider is
	 * not ready; otherwise queries the provider. A null cursor, an empty cursor or any Throwable
	 * returns defValue.
	 */
	public boolean getBoolean2(final String key, final boolean defValue) {
		final Context context = (Context)this.data;
		try {
			if (PushMultiProcessSharedProvider.useLocalPreferences || !PushMultiProcessSharedProvider.isProviderReady(context)) {
				return ((SharedPreferences)this.backing).getBoolean(key, defValue);
			}
			final Cursor cursor = context.getContentResolver().query(PushMultiProcessSharedProvider.buildUri(context, key, "boolean"), (String[])null, (String)null, (String[])null, (String)null);
			if (cursor == null) {
				return defValue;
			}
			boolean value = defValue;
			try {
				if (cursor.moveToFirst()) {
					// The provider stores booleans as ints: 1 gives true, while 0 or -1 give
					// false.
					if (cursor.getInt(0) > 0) {
						value = true;
					}
					else {
						value = false;
					}
				}
				return value;
			}
			finally {
				// Close failures are swallowed so they do not replace the return value already
				// chosen.
				try {
					cursor.close();
				}
				catch (final Exception ex) {}
			}
		}
		catch (final Throwable t) {}
		return defValue;
	}

	/**
	 * Same lookup order as getBoolean2 with an integer-typed URI; column 0 of the first row is
	 * returned unchanged.
	 */
	public int getInt2(final String key, final int defValue) {
		final Context context = (Context)this.data;
		try {
			if (PushMultiProcessSharedProvider.useLocalPreferences || !PushMultiProcessSharedProvider.isProviderReady(context)) {
				return ((SharedPreferences)this.backing).getInt(key, defValue);
			}
			final Cursor cursor = context.getContentResolver().query(PushMultiProcessSharedProvider.buildUri(context, key, "integer"), (String[])null, (String)null, (String[])null, (String)null);
			if (cursor == null) {
				return defValue;
			}
			int intValue = defValue;
			try {
				if (cursor.moveToFirst()) {
					intValue = cursor.getInt(0);
				}
				return intValue;
			}
			finally {
				try {
					cursor.close();
				}
				catch (final Exception ex) {}
			}
		}
		catch (final Throwable t) {}
		return defValue;
	}

	/**
	 * Same lookup order as getInt2 but reads a long, so values beyond the int range are kept.
	 */
	public long getLong2(final String key, final long defValue) {
		final Context context = (Context)this.data;
		try {
			if (PushMultiProcessSharedProvider.useLocalPreferences || !PushMultiProcessSharedProvider.isProviderReady(context)) {
				return ((SharedPreferences)this.backing).getLong(key, defValue);
			}
			final Cursor cursor = context.getContentResolver().query(PushMultiProcessSharedProvider.buildUri(context, key, "long"), (String[])null, (String)null, (String[])null, (String)null);
			if (cursor == null) {
				return defValue;
			}
			long longValue = defValue;
			try {
				if (cursor.moveToFirst()) {
					longValue = cursor.getLong(0);
				}
				return longValue;
			}
			finally {
				try {
					cursor.close();
				}
				catch (final Exception ex) {}
			}
		}
		catch (final Throwable t) {}
		return defValue;
	}

	/**
	 * Same lookup order, with a string-typed URI; when a row exists, its column 0 replaces
	 * defValue.
	 */
	public String getString2(final String key, final String defValue) {
		final Context context = (Context)this.data;
		try {
			if (PushMultiProcessSharedProvider.useLocalPreferences || !PushMultiProcessSharedProvider.isProviderReady(context)) {
				return ((SharedPreferences)this.backing).getString(key, defValue);
			}
			final Cursor cursor = context.getContentResolver().query(PushMultiProcessSharedProvider.buildUri(context, key, "string"), (String[])null, (String)null, (String[])null, (String)null);
			if (cursor == null) {
				return defValue;
			}
			String string = defValue;
			try {
				if (cursor.moveToFirst()) {
					string = cursor.getString(0);
				}
				return string;
			}
			finally {
				try {
					cursor.close();
				}
				catch (final Exception ex) {}
			}
		}
		catch (final Throwable t) {}
		return defValue;
	}

	/**
	 * Backing field for getInstance; volatile so the double-checked lock publishes a fully built
	 * object.
	 */
	public static volatile PushSettingsHelper instance;
}
