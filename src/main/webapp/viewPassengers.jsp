<%@ page contentType="text/html;charset=UTF-8" import="java.util.List, com.torvira.Passenger" %>
<%
    @SuppressWarnings("unchecked")
    List<Passenger> passengerList = (List<Passenger>) request.getAttribute("passengerList");
    if (passengerList == null) {
%><jsp:forward page="ViewPassengersServlet"/><%
    }
%>
<html>
<head><title>Passengers</title></head>
<body>
<h1>Passengers</h1>
<p>${param.message}</p>
<p>${errorMessage}</p>
<table border="1">
    <tr><th>PNR Number</th><th>Name</th><th>Age</th><th>Origin</th><th>Destination</th><th>Gender</th><th>Ticket Price</th><th>Train Number</th><th></th></tr>
<% for (Passenger p : passengerList) { %>
    <tr>
        <td><%= p.getPNRNumber() %></td>
        <td><%= p.getPassengerName() %></td>
        <td><%= p.getAge() %></td>
        <td><%= p.getOrigin() %></td>
        <td><%= p.getDestination() %></td>
        <td><%= p.getGender() %></td>
        <td><%= p.getTicketPrice() %></td>
        <td><%= p.getTrainNumber() %></td>
        <td><a href="DeletePassengerServlet?PNRNumber=<%= p.getPNRNumber() %>">Delete</a></td>
    </tr>
    <tr><td colspan="9">
        <form action="EditPassengerServlet" method="post">
            <input type="hidden" name="PNRNumber" value="<%= p.getPNRNumber() %>">
            <input name="PassengerName" value="<%= p.getPassengerName() %>">
            <input type="number" name="Age" value="<%= p.getAge() %>">
            <input name="Origin" value="<%= p.getOrigin() %>">
            <input name="Destination" value="<%= p.getDestination() %>">
            <input name="Gender" value="<%= p.getGender() %>">
            <input type="number" step="0.01" name="TicketPrice" value="<%= p.getTicketPrice() %>">
            <input name="TrainNumber" value="<%= p.getTrainNumber() %>">
            <input type="submit" value="Save">
        </form>
    </td></tr>
<% } %>
</table>
<a href="adminDashboard.jsp">Back to dashboard</a>
</body>
</html>
