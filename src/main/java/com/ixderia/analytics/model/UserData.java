package com.ixderia.analytics.model;

/**
 * The player's account as the analytics report it: the account id (m_user_id), the game server's
 * account id (user_id) and the role's server, level, money, coin, score and gender.
 */
public class UserData {

	/**
	 * server, level, money, coin, score and gender have no setter, so they stay "" and 0. The two
	 * ids stay "" until they are set.
	 */
	private String accountId = "";
	private String serverAccountId = "";
	private String server = "";
	private int level;
	private long money;
	private long coin;
	private long score;
	private int gender;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getServerAccountId() {
		return serverAccountId;
	}

	public void setServerAccountId(String serverAccountId) {
		this.serverAccountId = serverAccountId;
	}

	public String getServer() {
		return server;
	}

	public int getLevel() {
		return level;
	}

	public long getMoney() {
		return money;
	}

	public long getCoin() {
		return coin;
	}

	public long getScore() {
		return score;
	}

	public int getGender() {
		return gender;
	}
}
