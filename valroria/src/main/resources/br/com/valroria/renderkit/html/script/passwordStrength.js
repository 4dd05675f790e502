function valroriaPasswordStrength(input, strengthId) {
	var password = input.value;
	var points = 0;
	if (password.length >= 8) {
		points++;
	}
	if (/[a-z]/.test(password) && /[A-Z]/.test(password)) {
		points++;
	}
	if (/[0-9]/.test(password)) {
		points++;
	}
	if (/[^a-zA-Z0-9]/.test(password)) {
		points++;
	}
	document.getElementById(strengthId).innerHTML = password.length == 0 ? "" : points < 2 ? "Fraca" : points < 4 ? "M\u00e9dia" : "Forte";
}
