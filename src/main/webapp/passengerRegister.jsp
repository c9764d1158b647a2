<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Register Passenger</title></head>
<body>
<h1>Register Passenger</h1>
<p>${param.message}</p>
<form action="RegisterPassengerServlet" method="post">
    <p>PNR Number: <input name="PNRNumber"></p>
    <p>Name: <input name="PassengerName"></p>
    <p>Age: <input type="number" name="Age"></p>
    <p>Origin: <input name="Origin"></p>
    <p>Destination: <input name="Destination"></p>
    <p>Gender: <input name="Gender"></p>
    <p>Ticket Price: <input type="number" step="0.01" name="TicketPrice"></p>
    <p>Train Number: <input name="TrainNumber"></p>
    <p><input type="submit" value="Register"></p>
</form>
<a href="adminDashboard.jsp">Back to dashboard</a>
</body>
</html>
