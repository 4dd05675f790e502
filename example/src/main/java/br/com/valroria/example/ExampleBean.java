/*
 * Holds example values for a set of input fields: a fixed list of three states, each with its
 * capital as a City, a map of sample values keyed by name, and one property per field with a plain
 * getter and setter. The states are built when the field is initialized and the samples are filled
 * once in the constructor. Every other property starts null and changes only through its setter,
 * with no checks or formatting.
 */
package br.com.valroria.example;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExampleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class City implements Serializable {

		private static final long serialVersionUID = 1L;
		private final String name;

		public City(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public static class State implements Serializable {

		private static final long serialVersionUID = 1L;
		private final Integer code;
		private final String name;
		private final City capital;

		/**
		 * The capital arrives as a plain name and is wrapped in a new City here, so each State
		 * owns its own City object.
		 */
		public State(Integer code, String name, String capital) {
			this.code = code;
			this.name = name;
			this.capital = new City(capital);
		}

		public Integer getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public City getCapital() {
			return capital;
		}

		/**
		 * Only the name is returned, so anything that prints a State shows, for example, "São
		 * Paulo" and not its code 35.
		 */
		public String toString() {
			return name;
		}
	}

	/**
	 * Arrays.asList gives a fixed-size list, so add or remove throw UnsupportedOperationException,
	 * and getStates hands out this same list.
	 */
	private final List<State> states = Arrays.asList(new State(11, "Rondônia", "Porto Velho"),
			new State(33, "Rio de Janeiro", "Rio de Janeiro"), new State(35, "São Paulo", "São Paulo"));
	/**
	 * Values differ in type by key (digit strings, a Double, a Date, lists of file names), so
	 * readers must cast according to the key.
	 */
	private final Map<String, Object> samples = new HashMap<String, Object>();
	private String cpf;
	private String cpfWithMask;
	private String cnpj;
	private String cep;
	private String phone;
	private String plate;
	private String email;
	private Double currency;
	private String currencyText;
	/**
	 * Kept apart from state: setting one never updates the other.
	 */
	private Integer stateCode;
	private State state;
	private String password;
	private String keyboard;

	public ExampleBean() {
		samples.put("cpf", "12345678909");
		samples.put("cnpj", "11222333000181");
		samples.put("cep", "01310100");
		samples.put("phone", "1133334444");
		samples.put("plate", "ABC1234");
		// The amount is stored as the Double 1234.5, while "cents" below holds the digit string
		// "123456".
		samples.put("currency", 1234.5);
		samples.put("cents", "123456");
		// GregorianCalendar months count from zero, so the Calendar.DECEMBER constant is needed
		// here; 12 would roll over into January of the next year. The time is midnight in the
		// default time zone.
		samples.put("date", new GregorianCalendar(2026, Calendar.DECEMBER, 25).getTime());
		samples.put("playlist", Arrays.asList("musica1.mp3", "musica2.mp3"));
		samples.put("images", Arrays.asList("1.png", "2.png", "3.png"));
	}

	public List<State> getStates() {
		return states;
	}

	/**
	 * Returns the live map, so a caller's put or remove changes the bean's samples.
	 */
	public Map<String, Object> getSamples() {
		return samples;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCpfWithMask() {
		return cpfWithMask;
	}

	public void setCpfWithMask(String cpfWithMask) {
		this.cpfWithMask = cpfWithMask;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Double getCurrency() {
		return currency;
	}

	public void setCurrency(Double currency) {
		this.currency = currency;
	}

	public String getCurrencyText() {
		return currencyText;
	}

	public void setCurrencyText(String currencyText) {
		this.currencyText = currencyText;
	}

	public Integer getStateCode() {
		return stateCode;
	}

	public void setStateCode(Integer stateCode) {
		this.stateCode = stateCode;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getKeyboard() {
		return keyboard;
	}

	public void setKeyboard(String keyboard) {
		this.keyboard = keyboard;
	}
}
