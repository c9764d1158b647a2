/*
 * Adds one row to the Passenger table from a posted registration form. doPost collects the eight
 * parameters, parses Age to int and TicketPrice to double, and calls insertPassenger on a
 * connection that lives for this request only. Success redirects to adminDashboard.jsp, while a
 * SQLException or NumberFormatException sends the user back to passengerRegister.jsp with a
 * failure message.
 */
package com.torvira;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/RegisterPassengerServlet")
public class RegisterPassengerServlet extends HttpServlet {
    private static final String DB_URL = "jdbc:sqlite:D:\\Users\\appuser\\MySQLiteDB";

    static {
        // Runs once when the class is loaded. A missing driver is only printed, not rethrown, so
        // loading the servlet still succeeds and any problem shows up later when getConnection is
        // called.
        try {
            Class.forName("org.sqlite.JDBC");  // Load SQLite JDBC Driver
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // Retrieve form data from the request
        String PNRNumber = request.getParameter("PNRNumber");
        String PassengerName = request.getParameter("PassengerName");
        String Age = request.getParameter("Age");
        String Origin = request.getParameter("Origin");
        String Destination = request.getParameter("Destination");
        String Gender = request.getParameter("Gender");
        String TicketPrice = request.getParameter("TicketPrice");
        String TrainNumber = request.getParameter("TrainNumber");

        try (Connection conn = DriverManager.getConnection(DB_URL)) {
            // Insert the new passenger into the database
            insertPassenger(conn, PNRNumber, PassengerName, Integer.parseInt(Age), Origin, Destination, Gender,
                    Double.parseDouble(TicketPrice), TrainNumber);

            // Redirect to admin dashboard with success message
            response.sendRedirect("adminDashboard.jsp?message=Passenger Registration Successful!");
        } catch (SQLException | NumberFormatException e) {
            e.printStackTrace();
            // Redirect to registration page with error message
            response.sendRedirect("passengerRegister.jsp?message=Registration failed. Please try again.");
        }
    }

    private void insertPassenger(Connection conn, String PNRNumber, String PassengerName, int Age, String Origin,
                                 String Destination, String Gender, double TicketPrice, String TrainNumber)
            throws SQLException {
        // The columns are named explicitly, so this list, not the table's own column order,
        // decides which field each placeholder fills. Setter indices 1 to 8 below follow it, for
        // example index 3 is Age.
        String sql = "INSERT INTO Passenger (PNRNumber, PassengerName, Age, Origin, Destination, Gender, TicketPrice, TrainNumber) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

        // Try-with-resources closes the statement before doPost redirects. Unlike the edit and
        // delete paths, the row count is not checked here. If the table rejects the row,
        // executeUpdate throws SQLException and doPost sends the failure redirect.
        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, PNRNumber);
            pstmt.setString(2, PassengerName);
            pstmt.setInt(3, Age);
            pstmt.setString(4, Origin);
            pstmt.setString(5, Destination);
            pstmt.setString(6, Gender);
            pstmt.setDouble(7, TicketPrice);
            pstmt.setString(8, TrainNumber);

            // Execute the insertion
            pstmt.executeUpdate();
        }
    }
}
