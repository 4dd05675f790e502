<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f"%>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h"%>
<%@ taglib uri="http://www.valroria.com.br/jsf" prefix="v"%>
<f:view>
<html>
<head>
<title>valroria</title>
<v:importJQuery />
</head>
<body>
<h1>valroria</h1>
<h:messages id="messages" showDetail="true" showSummary="false" />

<h2>inputCpf</h2>
<h:form id="cpfForm">
	<v:inputCpf id="cpf" value="#{exampleBean.cpf}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.cpf}" />
</h:form>

<h2>inputCpf (submitWithMask)</h2>
<h:form id="cpfMaskForm">
	<v:inputCpf id="cpf" value="#{exampleBean.cpfWithMask}" submitWithMask="true" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.cpfWithMask}" />
</h:form>

<h2>inputCnpj</h2>
<h:form id="cnpjForm">
	<v:inputCnpj id="cnpj" value="#{exampleBean.cnpj}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.cnpj}" />
</h:form>

<h2>inputCep</h2>
<h:form id="cepForm">
	<v:inputCep id="cep" value="#{exampleBean.cep}" placeHolder="#" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.cep}" />
</h:form>

<h2>inputPhone</h2>
<h:form id="phoneForm">
	<v:inputPhone id="phone" value="#{exampleBean.phone}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.phone}" />
</h:form>

<h2>inputMask (aa-9999)</h2>
<h:form id="plateForm">
	<v:inputMask id="plate" mask="aa-9999" value="#{exampleBean.plate}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.plate}" />
</h:form>

<h2>inputEmail</h2>
<h:form id="emailForm">
	<v:inputEmail id="email" value="#{exampleBean.email}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.email}" />
</h:form>

<h2>inputCurrency</h2>
<h:form id="currencyForm">
	<v:inputCurrency id="currency" value="#{exampleBean.currency}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.currency}" />
</h:form>

<h2>inputCurrency (returnDecimal false)</h2>
<h:form id="currencyTextForm">
	<v:inputCurrency id="currency" value="#{exampleBean.currencyText}" returnDecimal="false" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.currencyText}" />
</h:form>

<h2>selectOneMenu</h2>
<h:form id="stateForm">
	<v:selectOneMenu id="state" list="#{exampleBean.states}" label="{code} - {name} ({capital.name})"
		returnValue="code" required="true" value="#{exampleBean.stateCode}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.stateCode}" />
</h:form>

<h2>selectOneMenu (sem returnValue)</h2>
<h:form id="stateObjectForm">
	<v:selectOneMenu id="state" list="#{exampleBean.states}" value="#{exampleBean.state}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.state.capital.name}" />
</h:form>

<h2>passwordStrength</h2>
<h:form id="passwordForm">
	<v:passwordStrength id="password" required="true" value="#{exampleBean.password}" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.password}" />
</h:form>

<h2>virtualKeyboard</h2>
<h:form id="keyboardForm">
	<v:virtualKeyboard id="keyboard" encryptAlgorithm="SHA-1" value="#{exampleBean.keyboard}"
		notSupportMessage="Seu navegador não executa applets Java" />
	<h:commandButton id="send" value="Enviar" />
	<h:outputText id="stored" value="#{exampleBean.keyboard}" />
</h:form>

<h2>mp3Player</h2>
<v:mp3Player id="multi" version="multi" playlist="#{exampleBean.samples['playlist']}" />
<v:mp3Player id="mini" version="mini" url="musica1.mp3" autoPlay="true" volume="50" />

<h2>videoPlayer</h2>
<v:videoPlayer id="video" url="media/exemplo.mp4" />

<h2>imageGallery</h2>
<v:imageGallery id="gallery" images="#{exampleBean.samples['images']}" imageFolder="images"
	thumbFolder="images/thumbs" overlayOpacity="0.8" txtImage="Imagem" txtOf="de" />

<h2>outputs</h2>
<ul>
	<li>outputCpf: <span id="outCpf"><v:outputCpf value="#{exampleBean.samples['cpf']}" /></span></li>
	<li>outputCnpj: <span id="outCnpj"><v:outputCnpj value="#{exampleBean.samples['cnpj']}" /></span></li>
	<li>outputCep: <span id="outCep"><v:outputCep value="#{exampleBean.samples['cep']}" /></span></li>
	<li>outputPhone: <span id="outPhone"><v:outputPhone value="#{exampleBean.samples['phone']}" /></span></li>
	<li>outputMask (***-****): <span id="outMask"><v:outputMask mask="***-****" value="#{exampleBean.samples['plate']}" /></span></li>
	<li>outputCurrency: <span id="outCurrency"><v:outputCurrency value="#{exampleBean.samples['currency']}" /></span></li>
	<li>outputCurrency (centavos): <span id="outCents"><v:outputCurrency value="#{exampleBean.samples['cents']}" /></span></li>
	<li>outputCalendar: <span id="outDate"><v:outputCalendar value="#{exampleBean.samples['date']}" /></span></li>
	<li>outputCpf (vazio): <span id="outEmpty"><v:outputCpf value="#{exampleBean.samples['none']}" /></span></li>
</ul>
</body>
</html>
</f:view>
