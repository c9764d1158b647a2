<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Admin Dashboard</title></head>
<body>
<h1>Admin Dashboard</h1>
<p>${param.message}</p>
<ul>
    <li><a href="passengerRegister.jsp">Register a passenger</a></li>
    <li><a href="ViewPassengersServlet">View passengers</a></li>
</ul>
</body>
</html>
