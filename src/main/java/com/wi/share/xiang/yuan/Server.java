/*
 * Holds session, device and host settings in one shared instance, exposed through IServer mostly
 * as plain getters and setters. Callers store login data (id, token, account uuid), device and app
 * details, default community, room, org and location values, and host addresses, then read them
 * back when building requests. The HTTP service is built lazily on the first getHttpService call.
 * It is dropped whenever setApiAddress receives a different address, so the next call builds a
 * fresh one. isLogin reads the id field, and loginOut clears id, token and account uuid together.
 */
package com.wi.share.xiang.yuan;

import android.text.TextUtils;

import com.wi.share.common.lang.Strings;
import com.wi.share.model.base.IServer;
import com.wi.share.xiang.yuan.repository.IHttpService;

public class Server implements IServer {
    /**
     * Shared instance that callers read and write; String fields start null and int fields start
     * at 0 until a setter runs.
     */
    public static final Server I = new Server();
    /**
     * Cached service: null means it has not been built yet or setApiAddress discarded it, and
     * getHttpService fills it on demand.
     */
    private IHttpService httpService;
    private String apiAddress;
    /**
     * Login marker: isLogin treats a blank id as logged out, and getId returns "" instead of a
     * blank value.
     */
    private String id;
    private String accountUuid;
    private String sha_key;
    private String token;
    private String defCommunityId;
    private String defRoomId;
    private String defOrgId;
    private String companyCode;
    private String mobileType;
    private String mobileVersion;
    private String appVersion;
    private String mobileNo;
    private String mobileName;
    private String time;
    private String version;
    private String defLatitude;
    private String defLongitude;
    private String defAreaCode;
    private String client;

    /**
     * getFileHost appends "files/" with no separator of its own, so a host of "h/" gives
     * "h/files/" while "h" gives "hfiles/".
     */
    private String apiHost1;
    private String urlImageHost;
    private int userType;

    private String key;
    private int addressType;
    private String addressId;
    private String tempCommunityId;

    /**
     * Returns "" when Strings.isBlank reports the host blank, so callers get an empty string
     * rather than a bare "files/" path.
     */
    public String getFileHost() {
        return Strings.isBlank(apiHost1) ? "" : apiHost1 + "files/";
    }

    @Override
    public String getUrlImageHost() {
        return urlImageHost;
    }

    @Override
    public void setUrlImageHost(String urlImageHost) {
        this.urlImageHost = urlImageHost;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int getAddressType() {
        return addressType;
    }

    @Override
    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    @Override
    public String getAddressId() {
        return addressId;
    }

    @Override
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public String getTempCommunityId() {
        return tempCommunityId;
    }

    @Override
    public void setTempCommunityId(String tempCommunityId) {
        this.tempCommunityId = tempCommunityId;
    }

    @Override
    public String getSha_key() {
        return sha_key;
    }

    @Override
    public void setSha_key(String sha_key) {
        this.sha_key = sha_key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getDefCommunityId() {
        return defCommunityId;
    }

    @Override
    public void setDefCommunityId(String defCommunityId) {
        this.defCommunityId = defCommunityId;
    }

    @Override
    public String getDefRoomId() {
        return defRoomId;
    }

    @Override
    public void setDefRoomId(String defRoomId) {
        this.defRoomId = defRoomId;
    }

    @Override
    public String getDefOrgId() {
        return defOrgId;
    }

    @Override
    public void setDefOrgId(String defOrgId) {
        this.defOrgId = defOrgId;
    }

    @Override
    public String getCompanyCode() {
        return companyCode;
    }

    @Override
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Override
    public String getMobileType() {
        return mobileType;
    }

    @Override
    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    @Override
    public String getMobileVersion() {
        return mobileVersion;
    }

    @Override
    public void setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String getMobileNo() {
        return mobileNo;
    }

    @Override
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public String getMobileName() {
        return mobileName;
    }

    @Override
    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getDefLatitude() {
        return defLatitude;
    }

    @Override
    public void setDefLatitude(String defLatitude) {
        this.defLatitude = defLatitude;
    }

    @Override
    public String getDefLongitude() {
        return defLongitude;
    }

    @Override
    public void setDefLongitude(String defLongitude) {
        this.defLongitude = defLongitude;
    }

    @Override
    public String getDefAreaCode() {
        return defAreaCode;
    }

    @Override
    public void setDefAreaCode(String defAreaCode) {
        this.defAreaCode = defAreaCode;
    }

    /**
     * Maps any value Strings.isBlank reports blank to "", so callers can concatenate or compare
     * the result without checking for null.
     */
    public String getId() {
        return Strings.isBlank(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getClient() {
        return client;
    }

    @Override
    public void setClient(String client) {
        this.client = client;
    }

    @Override
    public String getHost1() {
        return apiHost1;
    }

    /**
     * Changing this host does not reset the cached httpService; only setApiAddress does that.
     */
    @Override
    public void setHost1(String apiHost1) {
        this.apiHost1 = apiHost1;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    @Override
    public String getAccountUuid() {
        return accountUuid;
    }

    public String getApiAddress() {
        return apiAddress;
    }

    /**
     * The cached service is dropped only when the address actually changes. TextUtils.equals
     * treats two nulls as equal, so setting the same address again, or null over null, keeps the
     * existing instance. The null check just skips a redundant assignment. The new address is
     * stored after the reset, and the next getHttpService call builds a replacement.
     */
    public void setApiAddress(String apiAddress) {
        if (!TextUtils.equals(this.apiAddress, apiAddress) && this.httpService != null) {
            this.httpService = null;
        }
        this.apiAddress = apiAddress;
    }

    /**
     * Builds the service through IHttpService.Factory on first use, or after setApiAddress cleared
     * it, and then returns the same instance until the address changes again.
     */
    public IHttpService getHttpService() {
        if (this.httpService == null) {
            this.httpService = IHttpService.Factory.create();
        }
        return this.httpService;
    }

    /**
     * Login state depends only on id; token and accountUuid are not consulted, so a set token with
     * a blank id still counts as logged out.
     */
    public boolean isLogin() {
        return !Strings.isBlank(id);
    }

    /**
     * Clears only the three credential fields; hosts, default community, room and org, device info
     * and the cached httpService are all kept. Empty strings are stored rather than null, and a
     * later isLogin call then reports false.
     */
    public void loginOut() {
        id = "";
        token = "";
        accountUuid = "";
    }

    /**
     * Lists every field except client and apiHost1; httpService is printed through its own
     * toString, so it shows null until getHttpService has built it.
     */
    @Override
    public String toString() {
        return "Server{" +
                "httpService=" + httpService +
                ", apiAddress='" + apiAddress + '\'' +
                ", id='" + id + '\'' +
                ", accountUuid='" + accountUuid + '\'' +
                ", sha_key='" + sha_key + '\'' +
                ", token='" + token + '\'' +
                ", defCommunityId='" + defCommunityId + '\'' +
                ", defRoomId='" + defRoomId + '\'' +
                ", defOrgId='" + defOrgId + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", mobileVersion='" + mobileVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", mobileName='" + mobileName + '\'' +
                ", time='" + time + '\'' +
                ", version='" + version + '\'' +
                ", defLatitude='" + defLatitude + '\'' +
                ", defLongitude='" + defLongitude + '\'' +
                ", defAreaCode='" + defAreaCode + '\'' +
                ", urlImageHost='" + urlImageHost + '\'' +
                ", userType=" + userType +
                ", key='" + key + '\'' +
                ", addressType=" + addressType +
                ", addressId='" + addressId + '\'' +
                ", tempCommunityId='" + tempCommunityId + '\'' +
                '}';
    }
}
