package com.evmeno.dijiboxtrafik.myneeds;

import android.util.Patterns;

public class MySyntax {
	/**
	 * @return true if the user name holds only letters, digits, '_', '.' and '-'.
	 */
	public static boolean controlUsernameCharacter(String username) {
		return username.matches("[A-Za-z0-9_.\\-]+");
	}

	/**
	 * @return true if the text is an e-mail address.
	 */
	public static boolean controlMailSyntax(String mail) {
		return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
	}
}
