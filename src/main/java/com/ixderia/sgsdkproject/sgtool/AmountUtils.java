package com.ixderia.sgsdkproject.sgtool;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountUtils {

	/** Yuan to fen: "6" and "6.00" give "600"; text that is no amount gives "0". */
	public static String changeY2F(String amount) {
		try {
			// HALF_UP rounds digits below the fen: "6.005" gives "601" and "6.004" gives "600". A
			// null amount ends in the catch as "0".
			return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
		} catch (Exception e) {
			return "0";
		}
	}
}
