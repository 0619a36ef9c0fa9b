package cn.drasavia.pro.postmanager.net;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiUrl clients and the common parameters every request carries.
 * The base URL is the station's API; the system property "station.api.url" points it elsewhere
 * (e.g. http://127.0.0.1:8080/ for the stand-in backend).
 */
public class RetrofitUtils {

    private static final String BASE_URL = "https://api.station.example/";
    private static final String BASE_URL_PROPERTY = "station.api.url";

    private static final Map<NetType, ApiUrl> apis = new EnumMap<>(NetType.class);
    private static String apisBaseUrl;

    public static ApiUrl getApiUrl() {
        return getApiUrl(NetType.CUSTOME);
    }

    /**
     * One client a type: uploads (OCR_SUBMIT) and downloads (DOWNLOAD_APK) wait longer than the
     * ordinary calls.
     */
    public static synchronized ApiUrl getApiUrl(NetType type) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        if (!baseUrl.equals(apisBaseUrl)) {
            apis.clear();
            apisBaseUrl = baseUrl;
        }
        ApiUrl api = apis.get(type);
        if (api == null) {
            int timeout = type == NetType.CUSTOME ? 15 : 60;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitUtils::addCommonParams)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiUrl.class);
            apis.put(type, api);
        }
        return api;
    }

    /**
     * The common parameters: the chosen station and its session (when logged in), a timestamp,
     * the sign type, the device SN and the device infos.
     */
    private static Map<String, String> commonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        LoginUserBean.StationRoleBean station = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean(Constants.KEY_LOGIN_USER);
        if (station != null) {
            params.put("stationId", "" + station.stationId);
            params.put("sessionId", "" + station.sessionId);
        }
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign_type", "MD5");
        params.put("sn", "jlb_ocr_22120028");
        params.putAll(DeviceInfoUtil.getInstance().deviceInfos);
        return params;
    }

    /**
     * Form and empty POST bodies get the common parameters that they don't already hold;
     * multipart bodies bring their own through setCommonParams.
     */
    private static Response addCommonParams(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (!"POST".equals(request.method()) || body instanceof MultipartBody) {
            return chain.proceed(request);
        }
        FormBody.Builder form = new FormBody.Builder();
        Set<String> names = new HashSet<>();
        if (body instanceof FormBody) {
            FormBody fields = (FormBody) body;
            for (int i = 0; i < fields.size(); i++) {
                names.add(fields.name(i));
                form.addEncoded(fields.encodedName(i), fields.encodedValue(i));
            }
        }
        for (Map.Entry<String, String> param : commonParams().entrySet()) {
            if (!names.contains(param.getKey())) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return chain.proceed(request.newBuilder().post(form.build()).build());
    }

    /**
     * A multipart form that starts with the common parameters.
     */
    public static MultipartBody.Builder setCommonParams() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : commonParams().entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        return builder;
    }

    /**
     * Adds the image at filePath as part name, typed image/imageType; a missing file adds nothing.
     */
    public static void setMultiPartSingleFile(MultipartBody.Builder builder, String name, String filePath, String imageType) {
        setMultipartFile(builder, name, filePath, "image/" + imageType);
    }

    /**
     * Adds the file at filePath as part name with the given media type; a missing file adds nothing.
     */
    public static void setMultipartFile(MultipartBody.Builder builder, String name, String filePath, String mediaType) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            builder.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
        }
    }

    /**
     * Adds each image of filePaths as a JPEG under the same part name.
     */
    public static void setMultipartJpegFiles(MultipartBody.Builder builder, String name, List<String> filePaths) {
        if (filePaths == null) {
            return;
        }
        for (String filePath : filePaths) {
            setMultiPartSingleFile(builder, name, filePath, "jpeg");
        }
    }
}
