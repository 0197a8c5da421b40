/*
 * Global mutable state shared through public static fields: the server base addresses, the open
 * activities, two shared CountdownTimers, and cached contracts, bank cards and identity.
 */
package com.ralvitix.app.util;

import android.app.Activity;

import com.ralvitix.app.request.Identity;
import com.ralvitix.app.response.BaknCardList;
import com.ralvitix.app.response.ContractList;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
	
	public static String apiUrl  = "https://api.shop.example/";
	
	public static String backupApiUrl  = "https://api.shop.example/";
	
	public static String mobileUrl = "https://m.shop.example";
	
	public static List<Activity> activities = new ArrayList<Activity>();
	
	/**
	 * Stays null until some code assigns it, so readers must check for null.
	 */
	public static List<ContractList> contracts = null;
	
	public static CountdownTimer timer;
	
	public static CountdownTimer backupTimer;
	
	public static List<BaknCardList> bankCards = null;
	
	public static Identity identity = new Identity();
	

}
