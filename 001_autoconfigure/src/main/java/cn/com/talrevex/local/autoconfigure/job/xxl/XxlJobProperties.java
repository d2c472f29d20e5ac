/*
 * Holds settings that Spring Boot binds from properties under xxl.job: an access token, admin
 * addresses in a nested Admin object, and executor settings in a nested Executor object. Nothing
 * here validates or combines the values; they are only stored for other code to read.
 */
package cn.com.talrevex.local.autoconfigure.job.xxl;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = XxlJobProperties.PREFIX)
public class XxlJobProperties {

	public static final String PREFIX = "xxl.job";

	private String accessToken;

	/**
	 * Null unless some xxl.job.admin property is set, so readers must check it before use.
	 */
	private Admin admin;

	/**
	 * Null unless some xxl.job.executor property is set. In that case the Executor's defaults for
	 * port and log retention are not available either.
	 */
	private Executor executor;

	public String getAccessToken() {
		return accessToken;
	}

	public Admin getAdmin() {
		return admin;
	}

	public Executor getExecutor() {
		return executor;
	}

	public void setAccessToken(final String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAdmin(final Admin admin) {
		this.admin = admin;
	}

	public void setExecutor(final Executor executor) {
		this.executor = executor;
	}

	public static class Admin {
		/**
		 * Kept as a single raw string. Nothing here splits it into separate addresses.
		 */
		private String addresses;

		public String getAddresses() {
			return addresses;
		}

		public void setAddresses(final String addresses) {
			this.addresses = addresses;
		}

	}

	public static class Executor {
		private String appName;
		private String address;
		private String ip;
		/**
		 * Default of 9999 holds unless xxl.job.executor.port overrides it.
		 */
		private int port = 9999;
		private String logPath;
		/**
		 * Default of 30 holds unless xxl.job.executor.log-retention-days sets another value.
		 */
		private int logRetentionDays = 30;

		public String getAppName() {
			return appName;
		}

		public String getAddress() {
			return address;
		}

		public String getIp() {
			return ip;
		}

		public int getPort() {
			return port;
		}

		public String getLogPath() {
			return logPath;
		}

		public int getLogRetentionDays() {
			return logRetentionDays;
		}

		public void setAppName(final String appName) {
			this.appName = appName;
		}

		public void setAddress(final String address) {
			this.address = address;
		}

		public void setIp(final String ip) {
			this.ip = ip;
		}

		public void setPort(final int port) {
			this.port = port;
		}

		public void setLogPath(final String logPath) {
			this.logPath = logPath;
		}

		public void setLogRetentionDays(final int logRetentionDays) {
			this.logRetentionDays = logRetentionDays;
		}

	}
}
