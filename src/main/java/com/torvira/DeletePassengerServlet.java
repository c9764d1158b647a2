/*
 * Deletes one row from the Passenger table in a SQLite database, keyed by the PNRNumber request
 * parameter, then redirects to viewPassengers.jsp with a message. doGet opens a connection for
 * this request only and passes it to deletePassenger. Any SQLException sends the error message
 * instead of the success one, including the one thrown when no row matched.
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

@WebServlet("/DeletePassengerServlet")
public class DeletePassengerServlet extends HttpServlet {
    private static final String DB_URL = "jdbc:sqlite:D:\\Users\\appuser\\MySQLiteDB"; // Replace with your DB path

    static {
        try {
            Class.forName("org.sqlite.JDBC");  // Load SQLite JDBC driver
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        String PNRNumber = request.getParameter("PNRNumber"); // Get PNRNumber from request

        try (Connection conn = DriverManager.getConnection(DB_URL)) {
            deletePassenger(conn, PNRNumber);
            response.sendRedirect("viewPassengers.jsp?message=Passenger deleted successfully.");
        } catch (SQLException e) {
            e.printStackTrace();
            response.sendRedirect("viewPassengers.jsp?message=Error deleting passenger.");
        }
    }

    private void deletePassenger(Connection conn, String PNRNumber) throws SQLException {
        String sql = "DELETE FROM Passenger WHERE PNRNumber = ?";

        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, PNRNumber);
            // executeUpdate returns the number of affected rows, and a count of zero is turned
            // into a SQLException so doGet chooses the error redirect. For example, an unknown
            // PNRNumber matches nothing, and so does a missing parameter, because SQL's "= NULL"
            // is never true.
            if (pstmt.executeUpdate() == 0) throw new SQLException("No passenger with PNRNumber " + PNRNumber);
        }
    }
}
