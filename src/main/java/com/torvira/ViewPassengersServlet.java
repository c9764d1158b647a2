package com.torvira;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/ViewPassengersServlet")
public class ViewPassengersServlet extends HttpServlet {
    private static final String DB_URL = "jdbc:sqlite:D:\\Users\\appuser\\MySQLiteDB";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        List<Passenger> passengerList = new ArrayList<>();
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            // Load the SQLite JDBC driver
            Class.forName("org.sqlite.JDBC");

            // Establish the connection to SQLite database
            connection = DriverManager.getConnection(DB_URL);

            // Create a Statement object to execute queries
            statement = connection.createStatement();

            // Query to retrieve all passengers from the database
            String query = "SELECT * FROM Passenger";
            resultSet = statement.executeQuery(query);

            // Process the ResultSet to populate the passenger list
            while (resultSet.next()) {
                String PNRNumber = resultSet.getString("PNRNumber");
                String passengerName = resultSet.getString("PassengerName");
                int age = resultSet.getInt("Age");
                String origin = resultSet.getString("Origin");
                String destination = resultSet.getString("Destination");
                String gender = resultSet.getString("Gender");
                double ticketPrice = resultSet.getDouble("TicketPrice");
                String trainNumber = resultSet.getString("TrainNumber");

                // Create a Passenger object and add it to the list
                Passenger passenger = new Passenger(PNRNumber, passengerName, age, origin, destination, gender, ticketPrice, trainNumber);
                passengerList.add(passenger);
            }
        } catch (Exception e) {
        	e.printStackTrace();
            request.setAttribute("errorMessage", "Error retrieving passenger data: " + e.getMessage());
        } finally {
            // Close the ResultSet, Statement, and Connection
            try {
                if (resultSet != null) resultSet.close();
                if (statement != null) statement.close();
                if (connection != null) connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Set the passenger list as a request attribute
        request.setAttribute("passengerList", passengerList);

        // Forward the request to the JSP page to display the passenger data
        request.getRequestDispatcher("viewPassengers.jsp").forward(request, response);
    }
}
