<%@ page contentType="application/javascript; charset=UTF-8" trimDirectiveWhitespaces="true" %>
${empty callback ? json : callback += '(' += json += ')'}
