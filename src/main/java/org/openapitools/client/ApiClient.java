/*
 * Builds Retrofit service proxies backed by OkHttp, with authorization interceptors registered
 * under names. Every constructor first prepares a Retrofit builder with a local base URL, an
 * RxJava2 call adapter, and the scalars converter followed by the Gson converter. The client then
 * keeps either an OkHttp builder that still accepts interceptors or a finished client supplied by
 * the caller. The credential setters find the first interceptor of the matching auth type and
 * update it in place. createService attaches the finished client, or one built from the OkHttp
 * builder, to the shared Retrofit builder and creates the service.
 */
package org.openapitools.client;

import java.text.DateFormat;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.openapitools.client.auth.ApiKeyAuth;
import org.openapitools.client.auth.HttpBasicAuth;
import org.openapitools.client.auth.HttpBearerAuth;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
	private Retrofit.Builder adapterBuilder;
	private JSON json;
	/**
	 * Insertion-ordered, so the setters below find the earliest-registered interceptor of each
	 * type; addAuthorization keeps names unique.
	 */
	private Map<String, Interceptor> apiAuthorizations;
	private OkHttpClient.Builder okBuilder;
	private OkHttpClient okHttpClient;

	public ApiClient() {
		this.apiAuthorizations = new LinkedHashMap<String, Interceptor>();
		createDefaultAdapter();
		this.okBuilder = new OkHttpClient.Builder();
	}

	/**
	 * Only the name Authorization is accepted, and each one gets an ApiKeyAuth built with "header"
	 * and "Authorization". For example, {"Authorization"} registers one interceptor, {"token"}
	 * throws before registering anything, and {"Authorization", "Authorization"} fails on the
	 * second entry as a duplicate.
	 */
	public ApiClient(String[] array) {
		this();
		String[] items = array;
		for(String item : items) {

			if(!"Authorization".equals(item))
				throw new RuntimeException("auth name \"" + item + "\" not found in available auth names");

			addAuthorization(item, new ApiKeyAuth("header", "Authorization"));
		}
	}

	public ApiClient(String item) {
		this(new String[]{item});
	}

	/**
	 * The key goes to the first ApiKeyAuth, which is the one just registered by the single-name
	 * constructor.
	 */
	public ApiClient(String item, String nested) {
		this(item);
		setApiKey(nested);
	}

	public ApiClient(String authName, String username, String password) {
		this(authName);
		setCredentials(username, password);
	}

	/**
	 * No OkHttp builder is kept, so addAuthorization throws on this instance and createService
	 * uses client as given.
	 */
	public ApiClient(OkHttpClient client) {
		this.apiAuthorizations = new LinkedHashMap<String, Interceptor>();
		createDefaultAdapter();
		this.okHttpClient = client;
	}

	/**
	 * A duplicate name throws. Otherwise the interceptor is recorded and added to the OkHttp
	 * builder, which exists only when no finished client was passed in.
	 */
	public ApiClient addAuthorization(String key, Interceptor interceptor) {
		if(this.apiAuthorizations.containsKey(key))
			throw new RuntimeException("auth name \"" + key + "\" already in api authorizations");

		this.apiAuthorizations.put(key, interceptor);
		OkHttpClient.Builder builder = this.okBuilder;
		if(builder != null) {
			builder.addInterceptor(interceptor);
			return this;
		}
		throw new RuntimeException("The ApiClient was created with a built OkHttpClient so it's not possible to add an authorization interceptor to it");
	}

	public void addAuthsToOkBuilder(OkHttpClient.Builder builder) {
		Collection<Interceptor> authorizations = this.apiAuthorizations.values();

		for(Interceptor apiAuthorization : authorizations) {
			builder.addInterceptor(apiAuthorization);
		}
	}

	/**
	 * Swaps in a builder derived from client and adds every registered interceptor to it, so the
	 * named authorizations carry over.
	 */
	public void configureFromOkclient(OkHttpClient client) {
		this.okBuilder = client.newBuilder();
		addAuthsToOkBuilder(this.okBuilder);
	}

	public void createDefaultAdapter() {
		json = new JSON();

		Retrofit.Builder builder = new Retrofit.Builder();
		// Every instance starts with this local base URL; reaching another host needs an edited or
		// replaced adapter builder.
		builder.baseUrl("http://127.0.0.1:8000/");

		RxJava2CallAdapterFactory apiCallAdapterFactory = RxJava2CallAdapterFactory.create();

		// Retrofit uses the first converter factory that accepts a type, so the scalars converter is
		// tried before the Gson one.
		builder.addCallAdapterFactory(apiCallAdapterFactory);
		builder.addConverterFactory(ScalarsConverterFactory.create());
		
		GsonCustomConverterFactory gsonCustomConverterFactory = GsonCustomConverterFactory.create(this.json.getGson());

		builder.addConverterFactory(gsonCustomConverterFactory);
		
		this.adapterBuilder = builder;
	}

	/**
	 * A supplied client takes precedence. Otherwise each call builds a new client from the OkHttp
	 * builder, so interceptors added before the call are included. The Retrofit builder is shared
	 * and changed in place, so the last client attached stays set on it.
	 */
	public <S> S createService(Class<S> clazz) {
		OkHttpClient newClient = this.okHttpClient;
		if(newClient != null) {

			Retrofit.Builder builder = this.adapterBuilder;
			builder.client(newClient);

			return builder.build().create(clazz);
		}

		OkHttpClient.Builder okBuilder = this.okBuilder;
		Retrofit.Builder adapterBuilder = this.adapterBuilder;
		OkHttpClient okClient = okBuilder.build();
		Objects.requireNonNull(okClient, "client == null");
		adapterBuilder.client(okClient);

		return adapterBuilder.build().create(clazz);
	}

	public Retrofit.Builder getAdapterBuilder() {
		return this.adapterBuilder;
	}

	public Map<String, Interceptor> getApiAuthorizations() {
		return this.apiAuthorizations;
	}

	public OkHttpClient.Builder getOkBuilder() {
		return this.okBuilder;
	}

	public ApiClient setAdapterBuilder(Retrofit.Builder adapter) {
		this.adapterBuilder = adapter;
		return this;
	}

	public ApiClient setApiAuthorizations(Map<String, Interceptor> interceptor) {
		this.apiAuthorizations = interceptor;
		return this;
	}

	/**
	 * Only the first ApiKeyAuth in insertion order receives the key, and with none registered the
	 * call changes nothing; the bearer and basic setters below follow the same rule.
	 */
	public ApiClient setApiKey(String apiKey) {
		Collection<Interceptor> authorizations = this.apiAuthorizations.values();
		for(Interceptor authorization : authorizations) {
			if(authorization instanceof ApiKeyAuth) {
				((ApiKeyAuth) authorization).setApiKey(apiKey);
				return this;
			}
		}
		return this;
	}

	public ApiClient setBearerToken(String bearerToken) {
		Collection<Interceptor> authorizations = this.apiAuthorizations.values();
		for(Interceptor authorization : authorizations) {
			if(authorization instanceof HttpBearerAuth) {
				((HttpBearerAuth) authorization).setBearerToken(bearerToken);
				return this;
			}
		}
		return this;
	}

	public ApiClient setCredentials(String username, String password) {
		Collection<Interceptor> authorizations = this.apiAuthorizations.values();
		for(Interceptor authorization : authorizations) {
			if(authorization instanceof HttpBasicAuth) {
				((HttpBasicAuth) authorization).setCredentials(username, password);
				return this;
			}
		}
		return this;
	}

	public ApiClient setDateFormat(DateFormat format) {
		this.json.setDateFormat(format);
		return this;
	}

	public ApiClient setSqlDateFormat(DateFormat format) {
		this.json.setSqlDateFormat(format);
		return this;
	}
}
